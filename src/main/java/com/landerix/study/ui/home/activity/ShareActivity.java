/*
 * Lets the user share a song or a recording as a web link through the Umeng social library.
 * initView reads the song details and share type from intent extras and starts a storage
 * permission request. Each share button checks that its platform client is installed, then calls
 * share, which picks the link and description and launches ShareAction with umShareListener. The
 * listener records the share when sharing starts and closes the activity with a slide-out
 * animation when sharing ends, fails or is cancelled.
 */
package com.landerix.study.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.UserInfo;
import com.valmeren.student.lib.event.ShareEvent;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UserInstance;
import com.landerix.study.R;
import com.landerix.study.app.ConstantValues;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.base.BasePresenter;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ShareActivity extends BaseMvpActivity {
    @BindView(R.id.mShare_name_tv)
    TextView mShareNameTv;

    private int songId;
    private String singerName;
    private String songName;
    private boolean isRecord;
    /**
     * The value 1 selects the master link and an EventBus event; any other value uses isRecord to
     * choose between the recording and music links.
     */
    private int shareType;
    private UserInfo mUserInfo;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        requestPermissionList(this);
        // Read once here; share takes the student id and real name from it.
        mUserInfo = UserInstance.instance.getUserInfo();
        Bundle bundle = getIntent().getExtras();
        // Missing int extras read as 0, and isRecord defaults to false.
        isRecord = bundle.getBoolean("isRecord", false);
        songId = bundle.getInt("songId");
        songName = bundle.getString("songName");
        singerName = bundle.getString("singerName");
        shareType = bundle.getInt("shareType");

        mShareNameTv.setText(songName);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_share);
    }

    @OnClick({R.id.mShare_weixin, R.id.mShare_pengyouquan, R.id.mShare_qq, R.id.mShare_qqkongjian, R.id.mShare_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mShare_weixin:
                // Every share case checks installation before sharing; if the client is missing, a
                // toast asks the user to install it and nothing is shared.
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    share(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtil.customMsgToastShort(this, "请安装微信");
                }
                break;
            case R.id.mShare_pengyouquan:
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    ToastUtil.customMsgToastShort(this, "请安装微信");
                }
                break;
            case R.id.mShare_qq:
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                    share(SHARE_MEDIA.QQ);
                } else {
                    ToastUtil.customMsgToastShort(this, "请安装QQ");
                }
                break;
            case R.id.mShare_qqkongjian:
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)) {
                    share(SHARE_MEDIA.SINA);
                } else {
                    ToastUtil.customMsgToastShort(this, "请安装微博");
                }
                break;
            case R.id.mShare_cancel:
                finishActivity();
                break;

        }

    }

    /**
     * Every exit path goes through here, so the activity always leaves with the
     * slide-out-from-bottom animation while the previous screen stays put.
     */
    private void finishActivity() {
        finish();
        overridePendingTransition(R.anim.activity_stay, R.anim.umeng_socialize_slide_out_from_bottom);
    }

    private void share(SHARE_MEDIA share_media) {
        String url = "";
        String message = "";
        int userId = mUserInfo.getStudentInfo().getId();
        // With shareType 1, the link comes from getMasterShare with the user id and songId, and
        // the description is singerName. Otherwise, with isRecord true, the description becomes
        // the real name followed by "小朋友的录音作品" and the recording link is used.
        if (shareType == 1) {
            url = ConstantValues.getMasterShare(String.valueOf(userId), songId);
            message = singerName;
        } else {
            if (isRecord) {
                message = mUserInfo.getStudentInfo().getRealName() + "小朋友的录音作品";
                url = ConstantValues.getRecordShareUrl(String.valueOf(songId),
                        userId + "");
            } else {
                // An empty or null singer becomes "", so the description reads "表演者：" rather than
                // "表演者：null".
                if (TextUtils.isEmpty(singerName)) {
                    singerName = "";
                }
                message = "表演者：" + singerName;
                url = ConstantValues.getShareMusicUrl(String.valueOf(songId),
                        userId + "");
            }
        }

        // The link card uses the song name as its title, the chosen message as its description and
        // the app icon, compressed as PNG, as its thumbnail.
        UMWeb umWeb = new UMWeb(url);//创建网址打开


        umWeb.setTitle(songName);

        umWeb.setDescription(message);

        UMImage thumbBmp = new UMImage(this, R.mipmap.log);
        thumbBmp.compressFormat = Bitmap.CompressFormat.PNG;
        umWeb.setThumb(thumbBmp);

        // The outcome is reported to umShareListener, which ends the activity in every case except
        // onStart.
        new ShareAction(this)
                .setPlatform(share_media)//传入平台
                .withMedia(umWeb)
                .setCallback(umShareListener)//回调监听器
                .share();

    }

    /**
     * Written only by the permission request subscriber.
     */
    private boolean isGrantedAll = false;

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // onStart runs as sharing begins, so these side effects happen whichever of onResult,
            // onError or onCancel follows.
            if (shareType == 1) {
                // shareType 1 only notifies subscribers on the default EventBus and does not call
                // the server.
                EventBus.getDefault().post(new ShareEvent(1, true));
            } else {
                shareSucceed();
                // Stores the "isShare" flag; apply writes it asynchronously.
                SharedPreferences.Editor edit = EasySharePreference.getEditorInstance(PLWApplication.getInstance());
                edit.putBoolean("isShare", true);
                edit.apply();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.customMsgToastShort(ShareActivity.this, "分享成功");
            finishActivity();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.customMsgToastShort(ShareActivity.this, "分享失败");
            finishActivity();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            finishActivity();
        }
    };

    @Override
    public void onBackPressed() {
        // super finishes the activity; finishActivity then applies the slide-out animation.
        super.onBackPressed();
        finishActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so that UMShareAPI can deliver callbacks coming back from the external
        // client app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void shareSucceed() {
        // Reads the user again from UserInstance instead of using mUserInfo.
        int studentId = UserInstance.instance.getUserInfo().getStudentInfo().getId();
        // Runs on the io scheduler and is observed on the main thread. Every callback is empty, so
        // both the response and any failure are ignored.
        RetrofitClient.getInstance().getServiceApi().shareSongSave(studentId, songId, 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase singleSongInfoSchoolResponse) {


                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(String code, String msg) {

                    }
                });
    }

    private void requestPermissionList(Activity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // requestEach emits one Permission per requested permission. Every handler except onError
        // sets the flag to true, and the Permission's granted state is never read.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new BaseSubscriber<Permission>() {
                    @Override
                    protected void onSuccess(Permission permission) {
                        isGrantedAll = true;
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        isGrantedAll = false;
                    }

                    @Override
                    public void onComplete() {
                        isGrantedAll = true;
                    }
                });
    }
}
