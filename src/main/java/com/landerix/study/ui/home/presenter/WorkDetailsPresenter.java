/*
 * Loads one homework's details, marks a homework done, fetches the student's last-class
 * information and reads the video configuration. Each runs as an RxJava request on the IO
 * scheduler, with callbacks on the main thread. Results reach the WorkDetailsView only while it is
 * attached. Marking done and the last-class lookup show progress first and hide it on success,
 * error and each onNext. The details and configuration requests show none and drop errors. Only
 * the last-class lookup passes error codes and messages on.
 */
package com.landerix.study.ui.home.presenter;

import com.valmeren.student.lib.beans.ConfigBean;
import com.valmeren.student.lib.beans.CountDownBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.home.bean.WorkDetailsBean;
import com.landerix.study.ui.home.view.WorkDetailsView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WorkDetailsPresenter extends BasePresenter<WorkDetailsView> {
    /**
     * 作品详情
     *
     * @param id       作品id
     * @param flag     true/false
     * @param pageType 页面类型
     */
    public void getHomeWrokDetais(int id, boolean flag, int pageType) {
        // id, flag and pageType are forwarded unchanged, and no progress indicator is shown for
        // this request.
        RetrofitClient.getInstance().getService(ServiceApi.class).homeWorkDetails(id,
                flag, pageType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<WorkDetailsBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<WorkDetailsBean> response) {
                        if (isViewAttached()) {
                            getView().getWorkDetails(response.getData());
                        }
                    }

                    // A failed details request ends here; the view gets no callback.
                    @Override
                    protected void onError(String errorCode, String errorMessage) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 作品完成
     *
     * @param id 作品id
     */
    public void homeworkNewv(int id) {
        if (isViewAttached()) {
            getView().showProgress();
        }

        // The first argument is always 0 here; only the homework id varies between calls.
        RetrofitClient.getInstance().getService(ServiceApi.class).homeworkNewv(0,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase response) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            // The whole response, not just its data, goes to workComplete.
                            getView().workComplete(response);
                        }
                    }

                    @Override
                    protected void onError(String errorCode, String errorMessage) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onNext(ResponseBase responseBase) {
                        // The base handling runs first, then the indicator is hidden again
                        // regardless of outcome.
                        super.onNext(responseBase);
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
/**
     * 最后一次上课信息
     */
    public void findLastByStudentId(String studentId,int sourceType) {
        // Same flow as the last-class lookup in ExercisePresenter: show progress, send the
        // request, then hide it and forward either the data or the error.
        if (isViewAttached()) {
            getView().showProgress();
        }

        RetrofitClient.getInstance().getServiceApi()
                .OpenCourse(studentId,sourceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<CountDownBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<CountDownBean> response) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().getLastByStudentId(response.getData());
                        }
                    }

                    @Override
                    protected void onError(String errorCode, String errorMessage) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().onError(errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onNext(ResponseBase response) {
                        super.onNext(response);
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 获取视频开关
     */
    public void ConfigPlwConfig(){
        // The configuration is fetched without a progress indicator; a successful response's data
        // goes to getConfigTime.
        RetrofitClient.getInstance().getServiceApi().ConfigPlwConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<ConfigBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<ConfigBean> response) {
                        // A failure is silently ignored.
                        if (isViewAttached()) {
                            getView().getConfigTime(response.getData());
                        }
                    }

                    // Errors end here with no view callback.
                    @Override
                    protected void onError(String errorCode, String errorMessage) {

                    }

                    @Override
                    public void onNext(ResponseBase response) {
                        // Only the base handling runs; nothing is hidden here, since this request
                        // never showed progress.
                        super.onNext(response);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
