/*
 * Runs the settings screen. initView sets the title, measures the cache size once and syncs the
 * push checkbox with the push service. onClick sends each bound tap to one of three places:
 * another screen, a web page for an agreement, or a bottom dialog built by dialogShow. The logout
 * dialog stops push, wipes the saved user data and push id, asks the presenter to clear the push
 * id on the server, and after one second opens the login screen as a fresh task. The clear-cache
 * dialog deletes the cache and reports the size measured when the screen opened.
 */
package com.landerix.study.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UserInstance;
import com.landerix.study.R;
import com.landerix.study.app.MyApplication;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.home.activity.HomeBannerWebActivity;
import com.landerix.study.ui.login.activity.LoginActivity;
import com.landerix.study.ui.mine.presenter.SettingsPresenter;
import com.landerix.study.ui.mine.view.SettingsView;
import com.landerix.study.utils.CleanCatcheUtils;
import com.landerix.study.utils.LoadingDialog;
import com.landerix.study.utils.SharePCach;
import com.landerix.study.views.ContourTextView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 设置
 */
public class SettingsActivity extends BaseMvpActivity<SettingsView,SettingsPresenter> implements SettingsView{

    /**
     * These fields are filled by SettingsActivity_ViewBinding from the inflated layout. The
     * binding throws if any of these ids is missing from the layout or has a different widget
     * type.
     */
    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mMine_settings_tv)
    ContourTextView mMineSettingsTv;
    @BindView(R.id.mSettings_password_tv)
    ContourTextView mSettingsPasswordTv;
    @BindView(R.id.mSettings_cache_tv)
    ContourTextView mSettingsCacheTv;
    @BindView(R.id.mSettings_file_tv)
    ContourTextView mSettingsFileTv;
    @BindView(R.id.mSettings_mine_tv)
    ContourTextView mSettingsMineTv;
    @BindView(R.id.mSetting_sure)
    ImageView mSettingSure;
    @BindView(R.id.mSetting_mine_rela)
    RelativeLayout mSettingMineRela;
    @BindView(R.id.mSetting_word_rela)
    RelativeLayout mSettingWordRela;
    @BindView(R.id.mSetting_cache_rela)
    RelativeLayout mSettingCacheRela;
    @BindView(R.id.mSetting_file_rela)
    RelativeLayout mSettingFileRela;
    @BindView(R.id.mSetting_about_rela)
    RelativeLayout mSettingAboutRela;
    @BindView(R.id.mCollect_checkbox)
    CheckBox mCollectCheckbox;

    /**
     * Set once in initView and never refreshed. The clear-cache toast therefore reports the size
     * from when the screen opened, not the size after an earlier clear.
     */
    private String cacheSize;
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        mSeriesNoSale.setText("设置");
        cacheSize = CleanCatcheUtils.getCacheSize(this);


        // Toggling the checkbox stops or resumes push at once; the checked state is read back
        // from the push service each time the screen opens.
        mCollectCheckbox.setChecked(!JPushInterface.isPushStopped(getApplicationContext()));
        // The listener is attached only after setChecked, so loading the initial state does not
        // call stopPush or resumePush.
        mCollectCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isPush) {
                if (isPush){
                    JPushInterface.resumePush(getApplicationContext());
                }else {
                    JPushInterface.stopPush(getApplicationContext());

                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_settings);

    }

    @Override
    protected SettingsPresenter createPresenter() {
        return new SettingsPresenter();
    }

    /**
     * The two agreement ids have no fields in this class. The binding wires them only to this
     * method, so they reach the switch like the other seven ids.
     */
    @OnClick({R.id.mGobackImg, R.id.mSetting_sure,R.id.mSetting_mine_rela, R.id.mSetting_word_rela, R.id.mSetting_cache_rela, R.id.mSetting_file_rela, R.id.mSetting_about_rela, R.id.mSetting_service_agreement, R.id.mSetting_privacy_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mSetting_privacy_agreement:
                // 2 selects the privacy page. openWebActivity treats any other value, including
                // the 1 below, as the service page.
                openWebActivity(2);
                break;
            case R.id.mSetting_service_agreement:
                openWebActivity(1);
                break;
            case R.id.mSetting_sure:
                // Type 1 is the logout dialog. Any other type, such as the 2 used for the cache
                // row, gets the clear-cache dialog.
                dialogShow(1);
                break;
            case R.id.mSetting_mine_rela:
                startActivity(PersonageActivity.class);
                break;
            case R.id.mSetting_word_rela:
                startActivity(UpdatePasswordActivity.class);
                break;
            case R.id.mSetting_cache_rela:
                dialogShow(2);
                break;
            case R.id.mSetting_file_rela:
                startActivity(ClearCacheActivity.class);
                break;
            case R.id.mSetting_about_rela:
                startActivity(AboutMineActivity.class);
                break;
        }
    }


    /**
     * The chosen address goes to HomeBannerWebActivity under the extra key "url".
     */
    private void openWebActivity(int type) {
        String urlAdress = type == 2 ? "https://www.app-host.example/seasonapp1.0.0/privacy.html" :"https://www.app-host.example/seasonapp1.0.0/service.html";
        Intent intent = new Intent(this, HomeBannerWebActivity.class);
        intent.putExtra("url", urlAdress);
        startActivity(intent);
    }

    /**
     * 修改极光id
     */
    private Map<String, String> updateMap(String JPushId) {
        // A single fixed key; logout passes an empty id to clear the stored push id (a null value
        // is refused by Retrofit's @FieldMap).
        Map<String, String> mapTest = new LinkedHashMap<>();
        mapTest.put("vo.jpushId", JPushId);
        return mapTest;
    }


    /**
     * 底部弹出的的dialog
     */
    private void dialogShow(final int type) {
        // A new Dialog is built on every call. Nothing keeps it, so the two button listeners are
        // the only code that dismisses it.
        final Dialog builder = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_clear, null);
        builder.setContentView(contentView);
        // Touching outside does not close the dialog, so it ends only through a button or the back
        // key.
        builder.setCanceledOnTouchOutside(false);
        Window window = builder.getWindow();
        window.setWindowAnimations(R.style.BottomDialog_Animations);
        TextView sure = (TextView) contentView.findViewById(R.id.mDialog_sure);
        TextView cancel = (TextView) contentView.findViewById(R.id.mDialog_quxiao);
        TextView mDialogDes = (TextView) contentView.findViewById(R.id.mDialog_des);
        // The same type decides both the text here and the branch in the confirm handler, so the
        // two always agree.
        if (type == 1){
            mDialogDes.setText("确定要退出登录吗?");
            sure.setText("退出");
        }else {
            mDialogDes.setText("确定要清除缓存吗?");

            sure.setText("确定");
        }
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1){
                    // The confirm dialog is dismissed before the loading dialog appears, so the
                    // two never stack.
                    builder.dismiss();
                    LoadingDialog.showDialogForLoading(SettingsActivity.this, "正在登出...", true);
                    // The loading dialog stays for a fixed 1000 ms. It does not wait for the
                    // server call below to finish.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            LoadingDialog.cancelDialogForLoading();
                            //跳转到登录界面
                            Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
                            // NEW_TASK with CLEAR_TASK removes this screen and every other
                            // activity in the task, so the back key cannot return to a logged-in
                            // screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }, 1000);
                    // These local clears run before the timer fires; the push-id clear that follows
                    // sends logOut once answered, and neither is awaited before navigation.
                    JPushInterface.stopPush(getApplicationContext());
                    SharePCach.removeShareCach("rankName");
                    UserInstance.instance.updateUserInfo(null);
                    //-----退出时候吧极光id清空--------
                    SharePCach.saveStringCach("registrationID", null);
                    // Goes through updateMap, which sends the key vo.jpushId with an empty string.
                    mPresenter.updateForApp(updateMap(""));
                }else {
                    // The cache is cleared first, then the dialog closes, then the toast adds the
                    // stored cacheSize to the message.
                    CleanCatcheUtils.clear(SettingsActivity.this);
                    builder.dismiss();
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "已清除缓存" + cacheSize);

                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 登出成功
     *
     */
    @Override
    public void logOutSucceed() {

    }

    /**
     * 显示进度条
     */
    @Override
    public void showProgress() {

    }

    /**
     * 隐藏进度条
     */
    @Override
    public void hideProgress() {

    }
}
