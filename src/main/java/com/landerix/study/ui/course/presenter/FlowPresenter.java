/*
 * Fetches the flow data for one work id from courseStudentFlow on the IO scheduler and delivers
 * the FlowBean payload to FlowView on the Android main thread, only while the view is attached. No
 * progress is shown or hidden, and onError and onComplete are empty, so the view hears only about
 * success.
 */
package com.landerix.study.ui.course.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.course.bean.FlowBean;
import com.landerix.study.ui.course.view.FlowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FlowPresenter extends BasePresenter<FlowView> {

    public void getCourseFlow(int workId) {
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .courseStudentFlow(workId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<FlowBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<FlowBean> bean) {
                        if (isViewAttached()) {
                            getView().getCourseFlow(bean.getData());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(String code, String msg) {

                    }
                });
    }
}
