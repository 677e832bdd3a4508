/*
 * Fetches practice records page by page and the student's last-class information. Each request
 * runs on the IO scheduler and delivers its callbacks on the Android main thread to the
 * ExerciseView. The two paging methods share the fixed page size and differ only in how the offset
 * is formed: refresh takes it as given, and load-more derives it from a page number. Every
 * callback first checks isViewAttached, so a detached view is never touched. Only the last-class
 * request shows progress before starting and forwards errors to the view.
 */
package com.landerix.study.ui.home.presenter;

import com.valmeren.student.lib.beans.CountDownBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.home.bean.PracticeRecordBean;
import com.landerix.study.ui.home.view.ExerciseView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExercisePresenter extends BasePresenter<ExerciseView> {

    /**
     * 练琴分页
     *
     */
    int pageSize = 10;

    /**
     * 练琴记录
     */
    public void getRefreshPracticeRecord(int start,
                                         String startTm,
                                         String endTm) {
        // start is sent unchanged as the offset, so a refresh from the top passes 0. Results go to
        // getPracticeRecord, the same method load-more uses, so the view must tell a fresh list
        // from an appended one itself.
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .practiceRecord(start, pageSize, startTm, endTm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<PracticeRecordBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<PracticeRecordBean> response) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            // The response data is passed on as is, so a null payload reaches the
                            // view unchanged.
                            getView().getPracticeRecord(response.getData());
                        }
                    }

                    @Override
                    protected void onError(String errorCode, String errorMessage) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onNext(ResponseBase<PracticeRecordBean> practiceRecordBeanResponseBase) {
                        // The base handling runs first, then the progress indicator is hidden
                        // again whatever the response held.
                        super.onNext(practiceRecordBeanResponseBase);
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
     * 练琴记录
     */
    public void getLoadMorePracticeRecord(int page,
                                          String startTm,
                                          String endTm) {
        // Page numbers scale by pageSize: page 0 gives offset 0 and page 2 gives offset 20.
        int offset = page * pageSize;
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .practiceRecord(offset, pageSize, startTm, endTm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<PracticeRecordBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<PracticeRecordBean> response) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().getPracticeRecord(response.getData());
                        }
                    }

                    @Override
                    protected void onError(String errorCode, String errorMessage) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onNext(ResponseBase<PracticeRecordBean> practiceRecordBeanResponseBase) {
                        super.onNext(practiceRecordBeanResponseBase);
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
        // Progress is shown before the request and hidden again in onSuccess, onError and onNext.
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
                            // Unlike the paging calls, failures here reach the view with the
                            // server's code and message.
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

}
