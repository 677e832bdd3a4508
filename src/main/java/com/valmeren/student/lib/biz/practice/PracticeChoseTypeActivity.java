/*
 * Lets the user choose music or English practice, open practice history, or go to payment for a
 * course. onCreate reads the isStudent flag and starts loading the user's course types in the
 * background. The result lands in courseTypes, which englishType and onClickPay read later. Until
 * that load succeeds, courseTypes is null and both act as if no course types exist.
 */
package com.valmeren.student.lib.biz.practice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valmeren.student.lib.R;
import com.valmeren.student.lib.beans.PracticeMusicTypeBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 选择练习类型：音乐或英语（我的课程类型里名称含“英语”的一类），练习记录，开通课程。
 */
public class PracticeChoseTypeActivity extends AppCompatActivity {
    ImageButton libButtonBack;
    TextView libToolBarTitle;
    ImageButton libToolBarMore;
    ImageButton libToolBarDelete;
    FrameLayout fragmentTooBar;
    Button btnMusic;
    Button btnEnglish;

    private boolean isStudent;
    private PracticeMusicTypeBean courseTypes;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_practice_chose_type_activity);
        unbinder = ButterKnife.bind(this);
        // Defaults to true, so a caller that omits the extra is treated as a student.
        isStudent = getIntent().getBooleanExtra("isStudent", true);
        libToolBarTitle.setText("选择练习");
        libToolBarMore.setVisibility(View.GONE);
        // The request runs on an io thread and its callbacks on the main thread, so courseTypes is
        // written on the same thread where the click handlers read it.
        RetrofitClient.getInstance().getServiceApi().findMyCourseTypes(0, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<PracticeMusicTypeBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<PracticeMusicTypeBean> responseBase) {
                        courseTypes = responseBase.getData();
                    }

                    // Failures are ignored: courseTypes stays null, and the English and pay
                    // buttons fall back to their toasts.
                    @Override
                    protected void onError(String errorCode, String errorMsg) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Returns the first course type whose name contains 英语, skipping null names. It returns null
     * when the list has not loaded or nothing matches; for names [Piano, 英语口语, 英语] it returns
     * 英语口语.
     */
    private PracticeMusicTypeBean.PaginationBean.ResultListBean englishType() {
        if (courseTypes == null || courseTypes.getPagination().getResultList() == null) return null;
        for (PracticeMusicTypeBean.PaginationBean.ResultListBean type : courseTypes.getPagination().getResultList()) {
            if (type.getName() != null && type.getName().contains("英语")) return type;
        }
        return null;
    }

    void onClickBack() {
        finish();
    }

    void onClickExercise() {
        ActivityUtils.openPracticeHistory(this, isStudent);
    }

    void onClickMusic() {
        ActivityUtils.openPracticeMusicActivity(this, isStudent);
    }

    void onClickEnglish() {
        PracticeMusicTypeBean.PaginationBean.ResultListBean english = englishType();
        if (english == null) {
            ToastUtil.customToastLong(this, "暂无英语课程");
            return;
        }
        ActivityUtils.openPracticeMusicActivity(this, isStudent, english.getId());
    }

    /**
     * Opens payment for the first type whose getMyOrder() is 0; for myOrder values [1, 0, 0] that
     * is the second type. When none qualify, or the list has not loaded, the all-opened toast
     * shows instead.
     */
    void onClickPay() {
        if (courseTypes != null && courseTypes.getPagination().getResultList() != null) {
            for (PracticeMusicTypeBean.PaginationBean.ResultListBean type : courseTypes.getPagination().getResultList()) {
                if (type.getMyOrder() == 0) {
                    ActivityUtils.openPayActivity(this, type.getId());
                    return;
                }
            }
        }
        ToastUtil.customToastLong(this, "课程已全部开通");
    }

    @Override
    protected void onDestroy() {
        // Releases the bound views before the activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }
}
