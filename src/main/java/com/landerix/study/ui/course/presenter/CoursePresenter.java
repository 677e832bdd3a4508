/*
 * Loads a student's course list from the service's courseStudent endpoint, ten rows per request,
 * and hands the resulting CourseBean to the attached CourseView. The two entry points send the
 * same request through the same callbacks: getCourseStudent passes the caller's page value
 * unchanged, while getLoadMoreCourseStudent first scales it by pageSize. Each request runs on the
 * RxJava IO scheduler and reports on the Android main thread. Every callback checks isViewAttached
 * before touching the view, since a reply can arrive after the view has gone. This class never
 * shows progress itself; it only hides it on each outcome.
 */
package com.landerix.study.ui.course.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.course.bean.CourseBean;
import com.landerix.study.ui.course.view.CourseView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CoursePresenter extends BasePresenter<CourseView> {

    /**
     * Rows asked for per request, and also the factor getLoadMoreCourseStudent multiplies the page
     * by, so changing it changes both the batch size and the offsets that load-more produces.
     */
    int pageSize = 10;

    /**
     * Sends page exactly as given, so the caller must pass the value the service treats as the
     * first batch; the result reaches the view through getCourseStudent.
     */
    public void getCourseStudent(int page, String isStudentCheckin) {
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .courseStudent(page, pageSize, isStudentCheckin)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<CourseBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<CourseBean> bean) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().getCourseStudent(bean.getData());
                        }
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onNext(ResponseBase<CourseBean> responseBaseResponseBase) {
                        // super.onNext runs before progress is hidden, so whatever the base
                        // subscriber does with the response happens first.
                        super.onNext(responseBaseResponseBase);
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void getLoadMoreCourseStudent(int page, String isStudentCheckin) {
        // the page index is turned into a row offset
        page = page * pageSize;
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .courseStudent(page, pageSize, isStudentCheckin)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<CourseBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<CourseBean> bean) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            // Load-more results go to the same view method as a first load, with
                            // no marker telling the two apart, so the view itself has to decide
                            // whether to append or replace.
                            getView().getCourseStudent(bean.getData());
                        }
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onNext(ResponseBase<CourseBean> responseBaseResponseBase) {
                        super.onNext(responseBaseResponseBase);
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
