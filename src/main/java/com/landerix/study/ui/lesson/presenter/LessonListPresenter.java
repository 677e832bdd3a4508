/*
 * Loads a page of the student's lessons and the detail of a single lesson, passing each typed
 * response wrapper straight to LessonListView. Both requests run on an IO thread with results
 * delivered on the main thread. They hide the progress indicator on success or error and skip the
 * view entirely when none is attached. No state is held between calls, so paging is tracked by the
 * caller through currentPage.
 */
package com.landerix.study.ui.lesson.presenter;

import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.retrofit.SonznBaseSubscriber;
import com.landerix.study.api.SonznApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.lesson.bean.LessonBean;
import com.landerix.study.ui.lesson.bean.LessonPaginationBean;
import com.landerix.study.ui.lesson.view.LessonListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LessonListPresenter extends BasePresenter<LessonListView> {
    /**
     * isComplete, currentPage and pageSize are passed to the server unchanged; no range check is
     * made here.
     */
    public void getLessonList(int isComplete, int currentPage, int pageSize) {
        // Only the success path forwards data. On error the view just has its progress hidden, so
        // a failed page produces no getLessonList call at all.
        RetrofitClient.getInstance().getService(SonznApi.class).studentLessonList(isComplete, currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SonznBaseSubscriber<SonznResponseBase<LessonPaginationBean>>() {
                    @Override
                    protected void onSuccess(SonznResponseBase<LessonPaginationBean> o) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().getLessonList(o);
                        }
                    }

                    // Nothing is needed on completion because success and error have already
                    // cleared the progress indicator.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(String code, String message) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }
                });
    }

    public void getLessonDetail(int lessonId) {
        // lessonId is sent as given, and the typed LessonBean wrapper is forwarded to the view
        // without inspection.
        RetrofitClient.getInstance().getService(SonznApi.class).getLessonDetail(lessonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SonznBaseSubscriber<SonznResponseBase<LessonBean>>() {
                    @Override
                    protected void onSuccess(SonznResponseBase<LessonBean> o) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().getLessonDetail(o);
                        }
                    }

                    @Override
                    protected void onError(String code, String message) {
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
