/*
 * Lists the user's teachers in a RecyclerView and switches to an empty view when there are none.
 * Tapping a row opens TeacherDetailsActivity, and the add button opens LessonTeacherActivity.
 * initView registers on the EventBus and builds the adapter, initData then fetches the list, and
 * onDestroy unregisters. A TeacherRefreshEvent either triggers a full reload or removes one
 * teacher by id without a network call.
 */
package com.landerix.study.ui.teacher;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.retrofit.SonznBaseSubscriber;
import com.landerix.study.R;
import com.landerix.study.api.SonznApi;
import com.landerix.study.base.BaseMvpFragment;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.event.TeacherRefreshEvent;
import com.landerix.study.ui.lesson.activity.LessonTeacherActivity;
import com.landerix.study.ui.lesson.bean.LessonTeacherBean;
import com.landerix.study.ui.teacher.adapter.TeacherAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherFragment extends BaseMvpFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.teacher_rv)
    RecyclerView mTeacherRv;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;

    private TeacherAdapter mTeacherAdapter;

    @Override
    protected void initData() {
        // getTeachers writes into mTeacherAdapter, which initAdapter creates from initView.
        getTeachers();
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy, so events stop reaching the fragment once it is
        // destroyed.
        EventBus.getDefault().register(this);
        initAdapter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_teacher;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void teacherRefresh(TeacherRefreshEvent refreshEvent){
        // A refresh request reloads from the server; otherwise the event names one teacher id to
        // drop from the local list.
        if(refreshEvent.isRefreshRequest()){
           getTeachers();
        }else{
            List<LessonTeacherBean> teachers = mTeacherAdapter.getData();
            if(teachers != null && teachers.size() > 0){
                for(int i  = 0; i < teachers.size(); i++){
                    // Only the first matching row is removed, and the break also stops the loop
                    // before the shifted indexes are visited.
                    if(teachers.get(i).getId() == refreshEvent.getTeacherId()){
                        teachers.remove(i);
                        // The adapter's own list is changed in place, so the adapter must be told
                        // to redraw.
                        mTeacherAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
            // This only hides the list when the last row is gone; nothing here shows the list
            // again.
            if(mTeacherAdapter.getItemCount() == 0){
                mTeacherRv.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initAdapter() {

        mTeacherRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; rows arrive through setNewData when getTeachers succeeds.
        mTeacherAdapter = new TeacherAdapter(R.layout.item_teacher, null);
        mTeacherAdapter.setOnItemClickListener(this);
        mTeacherRv.setAdapter(mTeacherAdapter);
    }

    @OnClick(R.id.add_tv)
    public void onClick(View view){
         startActivity(LessonTeacherActivity.class);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter data, so the tapped bean is handed straight to the details
        // screen.
        LessonTeacherBean teacher = (LessonTeacherBean) adapter.getData().get(position);
        // 跳转到教师详情
        startActivity(TeacherDetailsActivity.getIntent(getActivity(),teacher));;
    }

    public void getTeachers() {
        RetrofitClient.getInstance().getService(SonznApi.class)
                .getTeachersForPeilian()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SonznBaseSubscriber<SonznResponseBase<List<LessonTeacherBean>>>() {
                    @Override
                    protected void onSuccess(SonznResponseBase<List<LessonTeacherBean>> responseBase) {
                        List<LessonTeacherBean> resultData = responseBase.getResultData();
                        // A null or empty result shows the empty view but leaves any rows already
                        // in the adapter untouched.
                        if (resultData != null && resultData.size() > 0) {
                            mTeacherAdapter.setNewData(resultData);
                            mTeacherRv.setVisibility(View.VISIBLE);
                            mEmptyView.setVisibility(View.GONE);
                        } else {
                            mTeacherRv.setVisibility(View.GONE);
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }


                    // Errors are ignored, so a failed load keeps whatever list or empty view was
                    // already showing.
                    @Override
                    protected void onError(String code, String message) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
