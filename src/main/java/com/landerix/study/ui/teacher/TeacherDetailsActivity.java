/*
 * Shows one teacher passed in through the launching intent, copies the teacher code to the
 * clipboard and unbinds the teacher through a network call. Callers build the intent with the
 * static getIntent, and initData reads the bean back under the same key. The copy and unbind
 * actions both use that stored bean. After a successful unbind the activity posts a
 * TeacherRefreshEvent carrying false and the teacher id, which TeacherFragment treats as a request
 * to drop that row locally, then closes itself.
 */
package com.landerix.study.ui.teacher;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.ToastUtil;
import com.landerix.study.R;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.event.TeacherRefreshEvent;
import com.landerix.study.ui.lesson.bean.LessonTeacherBean;
import com.landerix.study.utils.ImageLoaderUtils;
import com.landerix.study.utils.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class TeacherDetailsActivity extends BaseMvpActivity {

    @BindView(R.id.mWork_img)
    RoundedImageView mWorkImg;
    @BindView(R.id.teacher_name_tv)
    TextView mTeacherNameTv;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.teacher_code_tv)
    TextView mTeacherCodeTv;
    @BindView(R.id.copy_tv)
    TextView mCopyTv;

    private LessonTeacherBean mTeacherData;

    /**
     * Static overload, distinct from Activity.getIntent(); the "teacher_data" key must match the
     * one read back in initData.
     */
    public static Intent getIntent(Context context, LessonTeacherBean teacherData){
        Intent intent = new Intent(context, TeacherDetailsActivity.class);
        intent.putExtra("teacher_data",teacherData);
        return intent;
    }

    @Override
    protected void initData() {
        // Expects the activity to have been started with an intent from the static getIntent; the
        // extra is read back as a Serializable.
        mTeacherData = (LessonTeacherBean) getIntent().getSerializableExtra("teacher_data");
        mTeacherNameTv.setText(mTeacherData.getRealName());
        mAddressTv.setText(mTeacherData.getInstitutionName()+" "+mTeacherData.getCampusName());
        // The label is set first, so a null add time or one shorter than ten characters still
        // shows it. Longer values keep only their first ten characters.
        mTimeTv.setText("添加时间：");
        mTeacherCodeTv.setText("教师码："+mTeacherData.getCode());
        if(mTeacherData.getAddTime() != null && mTeacherData.getAddTime().length() >= 10){
            mTimeTv.setText("添加时间："+mTeacherData.getAddTime().substring(0,10));
        }
        ImageLoaderUtils.displayTeacherImage(mTeacherData.getUserImgUrl() + "", mWorkImg);
        // The listener reads mTeacherData when it is clicked, not when it is attached.
        mCopyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCopyCodeClicked(mTeacherData.getCode());
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the unbind request is made directly in requestDelTeacher.
        return null;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_teacher_details);
    }

    /**
     * Shows the loading dialog before the request starts; onComplete or onError of that request
     * dismisses it.
     */
    public void delTeacher(View view) {
        LoadingDialog.showDialogForLoading(TeacherDetailsActivity.this, "正在加载...", true);
        requestDelTeacher();
    }

    public void onBackClicked(View view) {
        finish();
    }

    public void onCopyCodeClicked(String code){
        // Any failure while reaching the clipboard is only printed, and the "已复制" toast is then
        // not shown.
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("text", code));
            ToastUtil.customMsgToastShort(this,"已复制");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void requestDelTeacher() {
        // The request runs on the io scheduler and its callbacks arrive on the main thread, where
        // the toasts, the dialog and finish must run.
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .getUnBindTeacher(mTeacherData.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    public void onComplete() {
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    protected void onSuccess(ResponseBase base) {
                        // false marks the event as a removal of this id in TeacherFragment rather
                        // than a full reload.
                        EventBus.getDefault().post(new TeacherRefreshEvent(false,mTeacherData.getId()));
                        // Fully qualified because the imported ToastUtil is a different class.
                        com.valmeren.student.lib.video.utils.ToastUtil.show(TeacherDetailsActivity.this,"解绑成功");
                        finish();
                    }

                    @Override
                    protected void onError(String code, String message) {
                        com.valmeren.student.lib.video.utils.ToastUtil.show(TeacherDetailsActivity.this,message);
                        LoadingDialog.cancelDialogForLoading();
                    }
                });

    }

}
