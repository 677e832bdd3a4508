/*
 * Lets the user type a teacher code, look that teacher up on the server, confirm binding in a
 * dialog, and then see the refreshed list of bound teachers. A click on the add button checks the
 * code field and calls getTeacherByCode. A teacher that is found opens BindTeacherDialog, whose
 * onBind shows the loading dialog and calls bindTeacher. A successful bind calls getTeachers, and
 * its result goes to showData, which switches between the list and the empty view. Every request
 * subscribes on the io scheduler and observes on the main thread, so the callbacks update views
 * directly.
 */
package com.landerix.study.ui.lesson.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.retrofit.SonznBaseSubscriber;
import com.valmeren.student.lib.utils.NetUtils;
import com.valmeren.student.lib.utils.ToastUtil;
import com.landerix.study.R;
import com.landerix.study.api.SonznApi;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.event.TeacherRefreshEvent;
import com.landerix.study.ui.lesson.adapter.LessonTeacherAdapter;
import com.landerix.study.ui.lesson.bean.LessonTeacherBean;
import com.landerix.study.ui.lesson.bean.TeacherBean;
import com.landerix.study.ui.lesson.presenter.LessonListPresenter;
import com.landerix.study.ui.lesson.views.BindTeacherDialog;
import com.landerix.study.utils.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LessonTeacherActivity extends BaseMvpActivity {

    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mEditCode)
    EditText mEditCode;
    @BindView(R.id.mTeacher_recy)
    RecyclerView mTeacherRecy;
    /**
     * Shown in place of mTeacherRecy when the server returns an empty teacher list.
     */
    @BindView(R.id.mEmpty_view)
    View mEmptyView;

    /**
     * Created with no data, so the list stays empty until showData calls setNewData. showData
     * depends on it already existing.
     */
    LessonTeacherAdapter adapter;
    /**
     * Holds the most recent bind dialog so closeBindDialog can dismiss it after a successful bind.
     * Each successful lookup replaces it with a new dialog.
     */
    private BindTeacherDialog bindDialog;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        // The header title text. The same string is used as the analytics page name in onResume.
        mSeriesNoSale.setText("添加老师");
        setStatus();
        intiAdapter();
    }

    private void intiAdapter() {
        adapter = new LessonTeacherAdapter(R.layout.item_lesson_teacher_peilian, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mTeacherRecy.setLayoutManager(layoutManager);
        mTeacherRecy.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected LessonListPresenter createPresenter() {
        // No presenter is used. Every network call is made directly from this class through
        // RetrofitClient.
        return null;
    }

    /**
     * A single handler serves three ids. mHeader_right_tv is wired but does nothing.
     */
    @OnClick({R.id.mGobackImg, R.id.mHeader_right_tv, R.id.mTextAdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mHeader_right_tv:
                break;
            case R.id.mTextAdd:
                // Only an empty field is rejected. Any other text, whitespace included, is sent to
                // the lookup as it stands.
                if (mEditCode.getText().length() == 0) {
                    ToastUtil.customMsgToastShort(this, "教师码不能为空");
                    return;
                }
                getTeacherByCode(mEditCode.getText().toString());
                break;
        }
    }

    private void showBindDialog(TeacherBean teacherBean) {
        bindDialog = new BindTeacherDialog(this);
        // onQuery does nothing here. Only onBind acts, and it passes the chosen teacher's id to
        // bindTeacher.
        bindDialog.setActionListener(new BindTeacherDialog.BindTeacherAction() {
            @Override
            public void onQuery(String code) {
            }

            @Override
            public void onBind(int teacherId) {
                showProgress();
                bindTeacher(teacherId);
            }
        });
        bindDialog.show();
        bindDialog.setTeacherInfo(teacherBean);
    }

    private void closeBindDialog() {
        // Stays null until a lookup first succeeds, so the check prevents a crash if it is called
        // before any dialog exists.
        if (bindDialog != null) {
            bindDialog.dismiss();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_lesson_teacher);
    }


    @Override
    protected void onResume() {
        super.onResume();
        NetUtils.hasNetwork(this);
        MobclickAgent.onPageStart("添加老师");
        MobclickAgent.onResume(this);
    }

    public void showProgress() {
        LoadingDialog.showDialogForLoading(this, "正在加载...", false);
    }

    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * A response whose result data is null counts as "teacher not found" and shows a toast.
     * Otherwise the teacher opens the bind dialog. No loading dialog is shown for this lookup.
     */
    public void getTeacherByCode(String code) {
        RetrofitClient.getInstance()
                .getService(SonznApi.class).getTeacherByCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SonznBaseSubscriber<SonznResponseBase<TeacherBean>>() {

            @Override
            protected void onSuccess(SonznResponseBase<TeacherBean> data) {
                if (data.getResultData() == null) {
                    ToastUtil.customMsgToastShort(LessonTeacherActivity.this, "该教师不存在");
                    return;
                }
                showBindDialog(data.getResultData());
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onError(String errCode, String errMessage) {

            }
        });
    }

    /**
     * Both onSuccess and onError hide the loading dialog, so it is cleared whether or not the list
     * arrives.
     */
    public void getTeachers() {
        RetrofitClient
                .getInstance().getService(SonznApi.class).getTeachersForPeilian()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SonznBaseSubscriber<SonznResponseBase<List<LessonTeacherBean>>>() {

            @Override
            protected void onSuccess(SonznResponseBase<List<LessonTeacherBean>> data) {
                hideProgress();
                // The result data may be null. showData returns early on null and leaves the
                // screen unchanged.
                showData(data.getResultData());
            }

            @Override
            protected void onError(String errCode, String errMessage) {
                hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void showData(List<LessonTeacherBean> list) {
        // A null list leaves both the list and the empty view as they were.
        if (list == null) {
            return;
        }

        // For example, an empty list hides the recycler and shows the empty view. A list of three
        // teachers is put into the adapter as three rows, and the empty view is hidden.
        if (list.size() == 0) {
            mTeacherRecy.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            adapter.setNewData(list);
            mTeacherRecy.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * teacherId comes from BindTeacherDialog.onBind. On success the steps run in order: hide the
     * loading dialog, refetch the list, close the bind dialog, then post a TeacherRefreshEvent
     * with -1L so other screens refresh. On error only the loading dialog is hidden and nothing is
     * shown to the user.
     */
    public void bindTeacher(int teacherId) {
        RetrofitClient
                .getInstance().getService(SonznApi.class).bindTeacher(teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SonznBaseSubscriber<SonznResponseBase>() {
            @Override
            protected void onSuccess(SonznResponseBase data) {
                hideProgress();
                getTeachers();
                closeBindDialog();
                EventBus.getDefault().post(new TeacherRefreshEvent(true,-1l));
                ToastUtil.customMsgToastShort(LessonTeacherActivity.this, "绑定教师成功");
            }

            @Override
            protected void onError(String errCode, String errMessage) {
                hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
