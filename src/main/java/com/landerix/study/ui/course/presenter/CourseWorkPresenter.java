/*
 * Drives a course homework screen through four independent service calls, each run on the IO
 * scheduler with results delivered to CourseWorkView on the Android main thread. courseWork
 * fetches the work item, and homeworkNewv sends a request for a work id and passes the whole
 * response to workComplete. findLastByStudentId fetches a CountDownBean for a class number and
 * work id, and ConfigPlwConfig fetches a ConfigBean for getConfigTime. The calls share no state
 * and need no particular order, and each reports only while the view is attached. Only
 * homeworkNewv and findLastByStudentId show progress, and each hides it again on success, error
 * and onNext.
 */
package com.landerix.study.ui.course.presenter;

import com.valmeren.student.lib.beans.ConfigBean;
import com.valmeren.student.lib.beans.CountDownBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.course.bean.CourseWorkBean;
import com.landerix.study.ui.course.view.CourseWorkView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseWorkPresenter extends BasePresenter<CourseWorkView> {

    /**
     * No progress is shown; a failure reaches the view's onError.
     */
    public void courseWork(int workId) {
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .courseWork(workId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<CourseWorkBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<CourseWorkBean> bean) {
                        if (isViewAttached()) {
                            // Only the payload is passed on, unlike homeworkNewv, which hands the
                            // view the whole ResponseBase.
                            getView().getCourseWork(bean.getData());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(String code, String msg) {
                        if (isViewAttached()) {
                            getView().onError(code, msg);
                        }
                    }
                });
    }

    /**
     * Progress is shown before subscribing so it is visible while the request is in flight; only
     * the callbacks below hide it again.
     */
    public void homeworkNewv(int workId) {
        if (isViewAttached()) {
            getView().showProgress();
        }
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .homeworkNewv(0, workId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase bean) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().workComplete(bean);
                        }
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        // A failure only hides progress; on this path the view's onError is not
                        // called, unlike in findLastByStudentId.
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    // Like the other callbacks this one checks isViewAttached, since
                    // getView must not be used after detach without that guard.
                    @Override
                    public void onNext(ResponseBase responseBase) {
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
     * Follows the same progress pattern as homeworkNewv, but errors are also forwarded to the
     * view's onError, so the view must handle both a CountDownBean and an error code with its
     * message.
     */
    public void findLastByStudentId(String class_num, int workId) {
        if (isViewAttached()) {
            getView().showProgress();
        }
        // Obtains the API through getServiceApi rather than getService(ServiceApi.class), as
        // ConfigPlwConfig does too, and calls its OpenCourse method with class_num and workId.
        RetrofitClient.getInstance().getServiceApi()
                .OpenCourse(class_num, workId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<CountDownBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<CountDownBean> bean) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().getLastByStudentId(bean.getData());
                        }
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().onError(code, msg);
                        }
                    }

                    // Calls hideProgress with the attached check used in onSuccess and onError.
                    @Override
                    public void onNext(ResponseBase responseBase) {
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
     * Fetches configuration for getConfigTime without showing progress; on failure nothing reaches
     * the view, because onError is empty.
     */
    public void ConfigPlwConfig() {
        RetrofitClient.getInstance().getServiceApi()
                .ConfigPlwConfig()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<ConfigBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<ConfigBean> bean) {
                        // Reaches the view only after an isViewAttached check.
                        if (isViewAttached()) {
                            getView().getConfigTime(bean.getData());
                        }
                    }

                    @Override
                    public void onNext(ResponseBase responseBase) {
                        // Only delegates to the base subscriber, since this method shows no
                        // progress and so has nothing to hide.
                        super.onNext(responseBase);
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
