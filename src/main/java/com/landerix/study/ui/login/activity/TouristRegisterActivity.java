/*
 * Registers a new student account either as a visitor (type 1) or under a campus code, which is
 * typed in or read from a QR scan. initView sets up the form from the "type" extra. onClick
 * validates input and hands requests to the presenter. Presenter results come back through the
 * view methods: the course-type list opens a blurred popup grid whose choice fills muiscId, a sent
 * code starts a one-second countdown run by handleMessage, and a successful registration opens
 * login. The camera grant from requestPermissionList decides whether the scan button opens the
 * scanner.
 */
package com.landerix.study.ui.login.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.utils.CommonUtil;
import com.valmeren.student.lib.utils.KeyboardUtils;
import com.valmeren.student.lib.utils.RegularUtils;
import com.valmeren.student.lib.utils.ToastUtil;
import com.landerix.study.R;
import com.landerix.study.app.MyApplication;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.login.bean.ResponseCheckCampusCode;
import com.landerix.study.ui.login.presenter.TouristRegisterPresenter;
import com.landerix.study.ui.login.view.TouristRegisterView;
import com.landerix.study.ui.mine.adapter.BindingAdapter;
import com.landerix.study.utils.DividerGridItemDecoration;
import com.landerix.study.utils.FastBlur;
import com.landerix.study.utils.LoadingDialog;
import com.landerix.study.views.ContourTextView;
import com.landerix.study.zxing.activity.CaptureActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * Implements Handler.Callback so that the handler built in the constructor delivers countdown
 * ticks to handleMessage. That handler is bound to the looper of the thread that constructs the
 * activity.
 */
public class TouristRegisterActivity extends BaseMvpActivity<TouristRegisterView, TouristRegisterPresenter> implements TouristRegisterView, Handler.Callback {


    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mHeader_right_img)
    ImageButton mHeaderRightImg;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mTourist_school_tv)
    ContourTextView mTouristSchoolTv;
    @BindView(R.id.mTourist_school_ed)
    EditText mTouristSchoolEd;
    @BindView(R.id.mTourist_school_code)
    TextView mTouristSchoolCode;
    @BindView(R.id.mTourist_musical_tv)
    TextView mTouristMusicalTv;
    @BindView(R.id.mTourist_name_ed)
    EditText mTouristNameEd;
    @BindView(R.id.mTourist_phone_ed)
    EditText mTouristPhoneEd;
    @BindView(R.id.mTourist_code_ed)
    EditText mTouristCodeEd;
    @BindView(R.id.mTourist_gain_code)
    TextView mTouristGainCode;
    @BindView(R.id.mTourist_password_ed)
    EditText mTouristPasswordEd;
    @BindView(R.id.mTourist_sure_tv)
    TextView mTouristSureTv;
    @BindView(R.id.mScroll)
    ScrollView mScroll;
    private String muiscId;
    /**
     * Seconds left on the resend countdown. codeSucceed sets it to 59 and handleMessage counts it
     * down until it goes below zero.
     */
    int time;
    private Handler handler;
    /**
     * The message "what" used for every countdown tick. removeMessages uses the same value, so it
     * cancels only these ticks.
     */
    private int JISHI = 10;


    @BindView(R.id.mLiner_rootView)
    LinearLayout mLinerRootView;
    /**
     * Read from the "type" extra: 1 selects visitor mode and any other value selects campus-code
     * mode. It also picks the final studentRegist argument, 4 or 2.
     */
    private int mTypeInt;
    /**
     * Passed when starting the scanner, but onActivityResult matches on the scanner's result code
     * rather than on this value.
     */
    private int REQUEST_CODE = 1;
    /**
     * This only becomes true when the camera permission is granted. Until then, tapping the scan
     * button asks for the camera again instead of opening the scanner.
     */
    private boolean isGrantedAll = false;

    /**
     * Sets the handler up before any view binding, so codeSucceed can post ticks as soon as the
     * presenter answers.
     */
    public TouristRegisterActivity() {
        time = 59;
        handler = new Handler(TouristRegisterActivity.this);


    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        setStatus();
        CommonUtil.controlKeyboardLayout(mScroll, this);
        // Asks for the camera on entry so the scan button can work on its first tap.
        requestPermissionList(this);
        // The launching intent must carry extras. A missing "type" key reads as 0, which selects
        // campus-code mode.
        mTypeInt = getIntent().getExtras().getInt("type");
        // In visitor mode the campus field shows fixed text and cannot be edited, and the scan and
        // help buttons are hidden. The requests below send "visitor" instead of this field's text.
        if (mTypeInt == 1) {
            mHeaderRightImg.setVisibility(View.INVISIBLE);
            mTouristSchoolCode.setVisibility(View.GONE);
            mSeriesNoSale.setText(getResources().getString(R.string.tourist_register_title));
            mTouristSchoolTv.setText("校区名");
            mTouristSchoolEd.setText("示例学苑散户");
            mTouristSchoolEd.setHint("请输入校区名");
            mTouristSchoolEd.setEnabled(false);
            mTouristSchoolEd.setFocusable(false);
            mTouristSchoolEd.setKeyListener(null);
        } else {
            mHeaderRightImg.setVisibility(View.VISIBLE);
            mTouristSchoolCode.setVisibility(View.VISIBLE);
            mSeriesNoSale.setText(getResources().getString(R.string.school_register_title));
            mTouristSchoolTv.setText("校区号");
            mHeaderRightImg.setVisibility(View.VISIBLE);
            mTouristSchoolEd.setHint("请输入校区号");
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_tourist_register);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected TouristRegisterPresenter createPresenter() {
        return new TouristRegisterPresenter();
    }


    @OnClick({R.id.mGobackImg, R.id.mHeader_right_img, R.id.mTourist_school_code, R.id.mTourist_musical_tv, R.id.mTourist_gain_code, R.id.mTourist_sure_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mHeader_right_img:
                KeyboardUtils.hideSoftInput(this);
                showDialog();
                break;
            case R.id.mTourist_school_code:
                // Until the grant is known, a tap only asks for the permission again, so the user
                // has to tap once more after allowing the camera.
                if (isGrantedAll) {
                    startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_CODE);
                } else {
                    requestPermissionList(this);
                }
                break;
            // Loading course types needs a campus code, or the fixed "visitor" code in visitor
            // mode. The presenter's answer arrives in getCheckCampusCode.
            case R.id.mTourist_musical_tv:  //点击类别
                if (mTypeInt == 1) {
                    mPresenter.checkCampusCode("visitor");
                } else {
                    String schoolCode = mTouristSchoolEd.getText().toString().trim();
                    if (TextUtils.isEmpty(schoolCode)) {
                        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入校区号");
                        return;
                    }
                    mPresenter.checkCampusCode(schoolCode);
                }
                break;
            case R.id.mTourist_gain_code:
                // The empty check runs before isMobile, so a blank field gets the same toast as a
                // malformed number.
                if (TextUtils.isEmpty(mTouristPhoneEd.getText().toString().trim()) || !RegularUtils.isMobile(mTouristPhoneEd.getText().toString().trim())) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入正确手机号!");
                    return;
                }
                if (mTypeInt == 1) {
                    mPresenter.sendCode("visitor", mTouristPhoneEd.getText().toString().trim(), true);
                } else {
                    mPresenter.sendCode(mTouristSchoolEd.getText().toString().trim(), mTouristPhoneEd.getText().toString().trim(), true);
                }


                break;
            // Checks run in order, and the first failure shows its toast and returns. For example,
            // with the name empty and the phone invalid, only the name toast appears.
            case R.id.mTourist_sure_tv:
                // In visitor mode this field holds the fixed campus name, so this check passes
                // there.
                String campusCode = mTouristSchoolEd.getText().toString().trim();
                if (TextUtils.isEmpty(campusCode)) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入校区号");
                    return;
                }
                // In the code shown, this text is set only by the popup selection, which sets
                // muiscId at the same moment. Empty text therefore means no course type has been
                // chosen.
                if (TextUtils.isEmpty(mTouristMusicalTv.getText().toString())) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请选择乐器");
                    return;
                }
                if (TextUtils.isEmpty(mTouristNameEd.getText().toString().trim())) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入真实姓名");
                    return;
                }
                if (!RegularUtils.isMobile(mTouristPhoneEd.getText().toString().trim())) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入正确手机号!");
                    return;
                }
                if (TextUtils.isEmpty(mTouristCodeEd.getText().toString().trim())) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(mTouristPasswordEd.getText().toString().trim())) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入登录密码");
                    return;
                }
                // The length is taken from the untrimmed text, so surrounding spaces count toward
                // the six-character minimum. For example, "  abc  " has length 7 and passes, but
                // "abc" is what gets submitted.
                if (mTouristPasswordEd.length() < 6) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "密码为6-12位!");
                    return;
                }
                // Both branches send the same fields. They differ only in the campus value
                // ("visitor" or the entered code) and the final argument (4 or 2).
                if (mTypeInt == 1) {
                    mPresenter.studentRegist(muiscId, "visitor", mTouristCodeEd.getText().toString().trim(), mTouristNameEd.getText().toString().trim(), mTouristPhoneEd.getText().toString().trim(), mTouristPasswordEd.getText().toString().trim(), 4);
                } else {
                    mPresenter.studentRegist(muiscId, mTouristSchoolEd.getText().toString().trim(), mTouristCodeEd.getText().toString().trim(), mTouristNameEd.getText().toString().trim(), mTouristPhoneEd.getText().toString().trim(), mTouristPasswordEd.getText().toString().trim(), 2);
                }


                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {
        LoadingDialog.showDialogForLoading(this, "正在加载...", true);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void getCheckCampusCode(ResponseCheckCampusCode code) {
        // A null list opens nothing. An empty list still opens the popup, with an empty grid.
        if (code.getCourseTypeList() == null) return;
        List<ResponseCheckCampusCode.CourseTypeListBean> courseTypeList = code.getCourseTypeList();
        showPopupWindow(mLinerRootView, courseTypeList);
    }

    @Override
    public void studentRegistSucceed(String data) {
        // Only the string "0" counts as success. Any other value leaves the user on the form
        // without a message from this method.
        if (data.equals("0")) {
            ToastUtil.customMsgToastShort(MyApplication.getInstance(), "注册成功！");
            startActivity(LoginActivity.class);
            finish();
        }
    }

    @Override
    public void codeSucceed(ResponseBase data) {
        // The countdown starts only when the state is 0. The button is disabled first, so repeated
        // taps cannot request more codes until handleMessage re-enables it.
        if (data.getState() == 0) {
            mTouristGainCode.setClickable(false);
            mTouristGainCode.setFocusable(false);
            time = 59;
            handler.sendEmptyMessageDelayed(JISHI, 1000);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {


        if (time >= 0) {
            mTouristGainCode.setText("重发(" + time + "s)");
            time--;
            handler.sendEmptyMessageDelayed(JISHI, 1000);
        } else {
            // Drops any tick still queued so the chain ends here.
            handler.removeMessages(JISHI);
            mTouristGainCode.setText("获取验证码");
            mTouristGainCode.setFocusable(true);
            mTouristGainCode.setClickable(true);
        }


        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending ticks so none of them reach handleMessage and touch views after the
        // activity is destroyed.
        handler.removeMessages(JISHI);
    }


    /**
     * Shows the help dialog with the bottom-dialog style. Touches outside it do not close it, but
     * its confirm button does.
     */
    private void showDialog() {
        final Dialog builder = new Dialog(this, R.style.BottomDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_help, null);
        builder.setContentView(inflate);
        builder.setCanceledOnTouchOutside(false);
        Window window = builder.getWindow();
        window.setWindowAnimations(R.style.BottomDialog_Animations);
        TextView mSure_textview = (TextView) inflate.findViewById(R.id.mHelp_sure_tv);
        //确定
        mSure_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner's result code is the only one handled here; requestCode is not checked.
        if (resultCode == CaptureActivity.RESULT_CODE_QR_SCAN) {
            Bundle bundle = data.getExtras();
            //显示扫描到的内容
            String s = bundle.getString("qr_scan_result");
            // 从二维码内容中解析校区号
            if (s.contains("campusCode=")) {
                // Keeps the text between the first and second "campusCode=". For example,
                // "a?campusCode=12&b=3" yields "12&b=3".
                String code = s.split("campusCode=")[1];
                mTouristSchoolEd.setText(code);
            } else {
                ToastUtil.customMsgToastShort(MyApplication.getInstance(), "未扫描到有效的校区号");
            }

        }

    }

    /**
     * requestEach emits one Permission per requested permission. With only CAMERA requested,
     * onNext sets the flag once per call, overwriting the value from any earlier request.
     */
    private void requestPermissionList(final Activity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.requestEach(
                Manifest.permission.CAMERA)
                .subscribe(new BaseSubscriber<Permission>() {
                    @Override
                    protected void onError(String code, String msg) {
                        // An error leaves the scanner locked until a later request grants the
                        // camera.
                        isGrantedAll = false;
                    }

                    // onComplete runs when the permission stream ends, whether the camera was
                    // granted or denied. The grant is read from the Permission passed to onNext.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Permission permission) {
                        isGrantedAll = permission.granted;
                    }

                    @Override
                    protected void onSuccess(Permission permission) {
                    }
                });
    }


    //截图
    private Bitmap takeScreenShot(Activity activity) {
        // Captures the whole window, decor included, through the view's drawing cache.
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        // With the offset at 0, the crop starts at the top of the window. It spans the display's
        // width and height in pixels.
        int statusBarHeight = 0;
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bp = Bitmap.createBitmap(bitmap, 0, statusBarHeight, width, height);
        view.destroyDrawingCache();
        return bp;
    }

    /**
     * 弹出Popupwindow
     */
    private void showPopupWindow(View mTolineview, List<ResponseCheckCampusCode.CourseTypeListBean> list) {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_binding, null, false);
        // The popup is full screen and focusable, so it covers the form and takes input while it
        // is open.
        final PopupWindow mPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        RelativeLayout mRootLayout = (RelativeLayout) contentView.findViewById(R.id.pop_root_layout);
        ImageView mBackImg = (ImageView) contentView.findViewById(R.id.mBinding_back);
        // The screenshot is blurred with radius 4.0F and used as the popup background.
        Bitmap bitmap = takeScreenShot(this);
        //模糊背景
        Bitmap blurredBitmap = FastBlur.fastBlur(bitmap, 4.0F);
        mRootLayout.setBackground(new BitmapDrawable(blurredBitmap));
        //数据适配
        RecyclerView mRecyclerView = (RecyclerView) contentView.findViewById(R.id.mBinding_recy);
        intiAdapter(list, mRecyclerView, mPopupWindow);

        // The anchor view supplies the window to attach to; the popup itself is centred.
        mPopupWindow.showAtLocation(mTolineview, Gravity.CENTER, 0, 0);

        mBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * 课程类别数据适配
     *
     * @param mRecyclerView
     */
    private void intiAdapter(List<ResponseCheckCampusCode.CourseTypeListBean> list, RecyclerView mRecyclerView, final PopupWindow mPopupWindow) {
        // The course types are laid out as a grid with four columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        BindingAdapter adapter = new BindingAdapter(R.layout.item_binding, list);
        mRecyclerView.setAdapter(adapter);
        // A tap stores the item's id as a string (an id of 7 becomes "7"), shows its course type
        // in the form and closes the popup. This is the only place muiscId is set, so it stays
        // null until a choice is made.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final List<ResponseCheckCampusCode.CourseTypeListBean> data = adapter.getData();
                muiscId = data.get(position).getId() + "";
                mTouristMusicalTv.setText(data.get(position).getCourseType());
                mPopupWindow.dismiss();
            }
        });
    }


}
