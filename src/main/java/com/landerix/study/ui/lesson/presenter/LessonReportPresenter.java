/*
 * Fetches the report for one lesson and hands the typed response wrapper to LessonReportView, with
 * the request on an IO thread and the callback on the main thread.
 */
package com.landerix.study.ui.lesson.presenter;

import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.retrofit.SonznBaseSubscriber;
import com.landerix.study.api.SonznApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.lesson.bean.LessonReportBean;
import com.landerix.study.ui.lesson.view.LessonReportView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LessonReportPresenter extends BasePresenter<LessonReportView> {
    /**
     * lessonId is passed through unchecked. Progress is hidden whether the request succeeds or
     * fails, but only success calls getLessonReport, and neither callback touches the view once it
     * is detached.
     */
    public void getLessonReport(int lessonId) {
        RetrofitClient.getInstance().getService(SonznApi.class).lessonReport(lessonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SonznBaseSubscriber<SonznResponseBase<LessonReportBean>>() {
                    @Override
                    protected void onSuccess(SonznResponseBase<LessonReportBean> o) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().getLessonReport(o);
                        }
                    }

                    @Override
                    protected void onError(String code, String message) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    // Completion needs no work, since both outcomes already hide the progress
                    // indicator.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
