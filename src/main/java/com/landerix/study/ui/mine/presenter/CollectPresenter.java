/*
 * Loads the saved-songs list in pages, clears a saved entry, and fetches course data by student
 * and type for CollectView. Song pages and load-more pages both arrive through getCollectSongs,
 * and errors from those loads and from the course fetch go to the view's onError. Progress is
 * shown only for the delete and course calls. Each request subscribes on the IO scheduler and
 * delivers on the main thread.
 */
package com.landerix.study.ui.mine.presenter;

import com.valmeren.student.lib.beans.CountDownBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.mine.bean.CollectBean;
import com.landerix.study.ui.mine.view.CollectView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CollectPresenter extends BasePresenter<CollectView> {
    /**
     * Page size shared by both song loads; it is package-visible and not final, so changing it
     * alters the offsets load-more computes.
     */
    int pageSize = 10;

    /**
     * Sends pageNum unchanged as the first argument, while loadMorecollectSongs sends
     * pageNum*pageSize; for example, pageNum 2 sends 2 here and 20 there.
     */
    public void collectSongs(int pageNum) {
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .collectSongs(pageNum, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<CollectBean>>() {

                    @Override
                    protected void onSuccess(ResponseBase<CollectBean> response) {
                        if (isViewAttached()) {
                            getView().getCollectSongs(response.getData());
                        }
                    }
                    @Override
                    public void onComplete() {

                    }

                    // Unlike several other presenters, failures are forwarded to the view with
                    // their code and message.
                    @Override
                    protected void onError(String errorCode, String errorMessage) {
                        if (isViewAttached()) {
                            getView().onError(errorCode, errorMessage);
                        }
                    }
        });
    }

    public void loadMorecollectSongs(int pageNum) {
        // Page number times page size: page 3 with size 10 gives offset 30. A page above
        // Integer.MAX_VALUE/10 overflows int.
        int offset=pageNum*pageSize;
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .collectSongs(offset, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<CollectBean>>() {

                    @Override
                    protected void onSuccess(ResponseBase<CollectBean> response) {
                        if (isViewAttached()) {
                            // Uses the same callback as the first load, so the view gets no flag
                            // saying which request produced the data.
                            getView().getCollectSongs(response.getData());
                        }
                    }
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(String errorCode, String errorMessage) {
                        if (isViewAttached()) {
                            getView().onError(errorCode, errorMessage);
                        }
                    }
        });
    }


    /**
     * On success only progress is hidden; the view is not told whether the delete worked.
     */
    public void clearFavourite(String stageId) {
        if (isViewAttached()) getView().showProgress();
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .favouritDelete(stageId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<ResponseBase>() {

            @Override
            protected void onSuccess(ResponseBase response) {
                if (isViewAttached()) {
                    getView().hideProgress();
                }
            }

            @Override
            protected void onError(String errorCode, String errorMessage) {
                if (isViewAttached()) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onNext(ResponseBase response) {
                super.onNext(response);
                if (isViewAttached())
                    getView().hideProgress();
            }

            @Override
            public void onComplete() {

            }

        });
    }


    public void findLastByStudentId(String studentId,int typeId) {
        if (isViewAttached()) getView().showProgress();
        // Reaches the service through getServiceApi() instead of getService(ServiceApi.class), and
        // passes studentId and typeId unchanged.
        RetrofitClient.getInstance().getServiceApi().OpenCourse(studentId,typeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<ResponseBase<CountDownBean>>() {

            @Override
            protected void onSuccess(ResponseBase<CountDownBean> response) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    CollectView bindingView = getView();
                    bindingView.getLastByStudentId(response.getData());
                }
            }

            @Override
            protected void onError(String errorCode, String errorMessage) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    // Progress is hidden before the error is forwarded, so the view's onError runs
                    // with the indicator already cleared.
                    getView().onError(errorCode, errorMessage);
                }
            }

            // Declared with a raw ResponseBase parameter; it runs the base handling, then hides
            // progress.
            @Override
            public void onNext(ResponseBase response) {
                super.onNext(response);
                if (isViewAttached())
                    getView().hideProgress();
            }

            @Override
            public void onComplete() {

            }

        });
    }
}
