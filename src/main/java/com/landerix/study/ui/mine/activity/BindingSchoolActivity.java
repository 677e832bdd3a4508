/*
 * Binds the student to another campus in two steps. Tapping the instrument field sends the typed
 * campus code to the presenter to be checked. The course types in the reply open a popup, and the
 * chosen one is stored as muiscId with its name shown in the field. Tapping confirm checks that
 * both the code and the instrument text are filled in, then asks the presenter to bind using the
 * code and the stored id. binSchoolSucceed reports the result and closes the page on success.
 */
package com.landerix.study.ui.mine.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.utils.ToastUtil;
import com.landerix.study.R;
import com.landerix.study.app.MyApplication;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.login.bean.ResponseCheckCampusCode;
import com.landerix.study.ui.mine.bean.BindingSchoolBean;
import com.landerix.study.ui.mine.presenter.BindingPresenter;
import com.landerix.study.ui.mine.view.BindingView;
import com.landerix.study.utils.LoadingDialog;
import com.landerix.study.views.popupwindow.CourseTypePopupwindow;

import java.util.List;

/**
 * 描述: 绑定新校区页面
 */
public class BindingSchoolActivity extends BaseMvpActivity<BindingView, BindingPresenter> implements BindingView, CourseTypePopupwindow.OnSelectCourseInterface {

    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mHeader_right_img)
    ImageButton mHeaderRightImg;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mBinding_school_ed)
    EditText mBindingSchoolEd;
    @BindView(R.id.mBinding_musical_tv)
    TextView mBindingMusicalTv;
    @BindView(R.id.mBinding_sure)
    ImageView mBindingSure;
    @BindView(R.id.mBinding_liner)
    LinearLayout mBindingLiner;
    /**
     * Holds the id from the last selection in the popup and stays 0 until one is made; confirm
     * checks the instrument text, not this value.
     */
    private int muiscId;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        mSeriesNoSale.setText("绑定新校区");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_binding_school);
    }

    @Override
    protected BindingPresenter createPresenter() {
        return new BindingPresenter();
    }

    @OnClick({R.id.mGobackImg, R.id.mBinding_musical_tv, R.id.mBinding_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mBinding_musical_tv:
                //校验校区号并获取乐器列表
                String campusCode = mBindingSchoolEd.getText().toString().trim();
                // An empty code is rejected here with a toast, so no request is sent.
                if (TextUtils.isEmpty(campusCode)) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入校区号");
                    return;
                }
                mPresenter.checkCampusCode(campusCode);
                break;
            case R.id.mBinding_sure:
                String school = mBindingSchoolEd.getText().toString().trim();
                // The code is read from the field again, so any edit made after choosing an
                // instrument is what gets sent.
                if (TextUtils.isEmpty(school)) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入校区号");
                    return;
                }
                String musical = mBindingMusicalTv.getText().toString().trim();
                if (TextUtils.isEmpty(musical)) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请选择乐器");
                    return;
                }
                mPresenter.bindSchool(school,muiscId);
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {
        // Shows a loading dialog whose text says instruments are being fetched, whichever request
        // is running.
        LoadingDialog.showDialogForLoading(this, "获取乐器中...", true);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void getCheckCampusCode(ResponseCheckCampusCode responseCheckCampusCode) {
        List<ResponseCheckCampusCode.CourseTypeListBean> courseTypeListBeans = responseCheckCampusCode.getCourseTypeList();
        // With a null list no popup opens and the user gets no feedback.
        if (courseTypeListBeans == null) {
            return;
        }
        CourseTypePopupwindow courseTypePopupwindow = new CourseTypePopupwindow(this);
        courseTypePopupwindow.setOnSelectCourseInterface(this);
        // The popup is anchored to mBindingLiner and passes the choice back through
        // onSelectCourse.
        courseTypePopupwindow.showPopupWindow(mBindingLiner,courseTypeListBeans);
    }

    @Override
    public void binSchoolSucceed(ResponseBase<BindingSchoolBean> responseBase) {
        // A state of 0 counts as success and closes the page; any other value keeps the page open
        // so the user can try again.
        if (responseBase.getState() == 0){
            ToastUtil.customMsgToastShort(this,"绑定成功");
            finish();
        }else{
            ToastUtil.customMsgToastShort(this,"绑定失败");
        }
    }

    @Override
    public void onSelectCourse(int muiscId, String courseName) {
        this.muiscId = muiscId;
        mBindingMusicalTv.setText(courseName);
    }
}
