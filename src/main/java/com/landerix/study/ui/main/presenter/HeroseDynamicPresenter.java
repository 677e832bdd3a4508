/*
 * Loads a student's hero activity feed in fixed pages of ten and reads the last course record,
 * reporting results to the attached dynamic view. The two feed methods call the same endpoint with
 * the same pageSize, and both deliver through getForHeroDynamic; they differ only in how offset is
 * computed. findLastByStudentId wraps its request in showProgress and hideProgress. Each request
 * runs on an I/O thread with its callbacks on the Android main thread, and each view call is
 * guarded by isViewAttached.
 */
package com.landerix.study.ui.main.presenter;

import com.valmeren.student.lib.beans.CountDownBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.main.bean.HeroseDynamicBean;
import com.landerix.study.ui.main.view.HeroseDynamicView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HeroseDynamicPresenter extends BasePresenter<HeroseDynamicView> {

    /**
     * Page length sent with each feed request. forHeroDynamicLoadMore also uses it to turn a page
     * number into an item offset.
     */
    int pageSize = 10;

    /**
     * offset is sent as given, so the caller supplies an item offset directly, for example 0 for
     * the first page. startTime and endTime are forwarded as strings without checking.
     */
    public void forHeroDynamic(int studentId ,int offset ,String startTime,String endTime) {
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .forHeroDynamic(studentId,offset,pageSize,startTime,endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<HeroseDynamicBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<HeroseDynamicBean> t) {
                        if (isViewAttached()){
                            getView().getForHeroDynamic(t.getData());
                        }
                    }
                    @Override
                    protected void onError(String code, String message) {
                        if (isViewAttached()) {
                            // A failed feed request reaches the view with its code and message.
                            getView().onError(code, message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void forHeroDynamicLoadMore(int studentId ,int offset ,String startTime,String endTime) {
        // Converts the page index to an item offset: page 2 becomes 2 * 10 = 20, so the request
        // asks for ten items starting at 20.
        offset = offset * pageSize;
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .forHeroDynamic(studentId,offset,pageSize,startTime,endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<HeroseDynamicBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<HeroseDynamicBean> t) {
                        if (isViewAttached()){
                            getView().getForHeroDynamic(t.getData());
                        }
                    }
                    @Override
                    protected void onError(String code, String message) {
                        if (isViewAttached()) {
                            getView().onError(code, message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    public void findLastByStudentId(String userId, int courseId) {
        if (isViewAttached()) {
            // Shown before subscribing so it stays visible while the request is in flight.
            // onSuccess, onError and onNext each hide it again.
            getView().showProgress();
        }
        RetrofitClient.getInstance().getServiceApi().OpenCourse(userId, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<CountDownBean>>() {

                    @Override
                    protected void onSuccess(ResponseBase<CountDownBean> t) {
                        if (isViewAttached()) {
                            // Progress is cleared before the data is delivered, so the view
                            // renders the course record with the indicator already gone.
                            getView().hideProgress();
                            getView().getLastByStudentId(t.getData());

                        }
                    }
                    @Override
                    protected void onError(String code, String message) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().onError(code, message);
                        }
                    }

                    @Override
                    public void onNext(ResponseBase t) {
                        super.onNext(t);
                        // Like the other callbacks, this call is guarded by isViewAttached.
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
