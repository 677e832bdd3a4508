/*
 * Serves the record and homework screens. It pages through collected records, deletes a record,
 * pages through homework and fetches one homework's details. Every request is a Retrofit call on
 * ServiceApi that runs on the IO scheduler and delivers callbacks on the main thread. View calls
 * are guarded by isViewAttached because responses arrive asynchronously. The list methods come in
 * refresh and load-more pairs that share pageSize. The refresh form sends its page value as given,
 * and the load-more form multiplies it by pageSize. List failures reach the view through
 * onLoadError, while delete and detail failures only hide progress or are ignored.
 */
package com.landerix.study.ui.mine.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.home.bean.WorkBean;
import com.landerix.study.ui.home.bean.WorkDetailsBean;
import com.landerix.study.ui.mine.bean.CollectBean;
import com.landerix.study.ui.mine.view.RecordWorkView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RecordWorkPresenter extends BasePresenter<RecordWorkView> {

    /**
     * Page size shared by both list pairs, and the factor loadMoreRecord and loadMoreWorkList
     * apply to their page argument; for example, page 4 is sent as 40 there.
     */
    int pageSize = 10;

    public void refreshRecord(int page) {
        // page is sent unscaled here, while loadMoreRecord sends page*pageSize in the
        // same position.
        RetrofitClient.getInstance().getService(ServiceApi.class).fileUserRecord(page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<CollectBean>>() {
                    // Records arrive as a CollectBean through getCollectSongs; neither
                    // refreshRecord nor loadMoreRecord touches the progress indicator.
                    @Override
                    protected void onSuccess(ResponseBase<CollectBean> collectBeanResponseBase) {
                        if (isViewAttached()) {
                            getView().getCollectSongs(collectBeanResponseBase.getData());
                        }
                    }

                    // List failures go to onLoadError without the code or message.
                    @Override
                    protected void onError(String code, String message) {
                        if (isViewAttached()) {
                            getView().onLoadError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void loadMoreRecord(int page) {
        // With pageSize 10, page 2 is sent as 20, so the caller passes a page count that is
        // turned into an offset.
        RetrofitClient.getInstance().getService(ServiceApi.class).fileUserRecord(page*pageSize,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<CollectBean>>() {
                    // Same handling as refreshRecord, so the view cannot tell from this callback
                    // whether the page came from a refresh or a load-more.
                    @Override
                    protected void onSuccess(ResponseBase<CollectBean> collectBeanResponseBase) {
                        if (isViewAttached()) {
                            getView().getCollectSongs(collectBeanResponseBase.getData());
                        }
                    }

                    @Override
                    protected void onError(String code, String message) {
                        if (isViewAttached()) {
                            getView().onLoadError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    //删除收藏记录
    public void deleteRecord(String recordId){
        // Progress is shown before the delete and hidden by each callback below.
        if (isViewAttached()){
            getView().showProgress();
        }
        RetrofitClient.getInstance().getService(ServiceApi.class).userRecordDelete(recordId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    // Success only hides progress; the view gets no callback naming the deleted
                    // record.
                    @Override
                    protected void onSuccess(ResponseBase base) {
                        if (isViewAttached()){
                            getView().hideProgress();
                        }
                    }

                    @Override
                    protected void onError(String code, String message) {
                        if (isViewAttached()){
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ResponseBase base) {
                        super.onNext(base);
                        if (isViewAttached()){
                            getView().hideProgress();
                        }
                    }
                });
    }
    //作业
    public void getWorkList(int pageNo) {
        // pageNo is sent unscaled here, as in refreshRecord; loadMoreWorkList scales it.
        RetrofitClient.getInstance().getService(ServiceApi.class).getWorkList(pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<WorkBean>>() {
                    // Progress is hidden before the WorkBean data reaches onLoadWorksSuccess.
                    @Override
                    protected void onSuccess(ResponseBase<WorkBean> workBeanResponseBase) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().onLoadWorksSuccess(workBeanResponseBase.getData());
                        }
                    }

                    // This branch calls only onLoadError, not hideProgress.
                    @Override
                    protected void onError(String code, String message) {
                        if (isViewAttached()) {
                            getView().onLoadError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Declared with the raw ResponseBase type; it runs the base handling and then
                    // hides progress.
                    @Override
                    public void onNext(ResponseBase workBeanResponseBase) {
                        super.onNext(workBeanResponseBase);
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }
                });
    }

    public void loadMoreWorkList(int pageNo) {
        // With pageSize 10, pageNo 3 is sent as 30, the same scaling as in loadMoreRecord.
        RetrofitClient.getInstance().getService(ServiceApi.class).getWorkList(pageNo*pageSize, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<WorkBean>>() {
                    // Later pages go to the same onLoadWorksSuccess callback as the first page.
                    @Override
                    protected void onSuccess(ResponseBase<WorkBean> workBeanResponseBase) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().onLoadWorksSuccess(workBeanResponseBase.getData());
                        }
                    }

                    @Override
                    protected void onError(String code, String message) {
                        if (isViewAttached()) {
                            getView().onLoadError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Hides progress after the base onNext handling, in addition to onSuccess.
                    @Override
                    public void onNext(ResponseBase workBeanResponseBase) {
                        super.onNext(workBeanResponseBase);
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }
                });
    }

    //作业详情
    public void getHomeWrokDetais(int workId, boolean self, int studentId) {
        // workId, self and studentId are passed to homeWorkDetails as given, and this request
        // shows no progress.
        RetrofitClient.getInstance().getService(ServiceApi.class).homeWorkDetails(workId,self,studentId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<WorkDetailsBean>>() {
                    @Override
            protected void onSuccess(ResponseBase<WorkDetailsBean> base) {
                // Details reach getWorkDetails only on success; onError below is empty, so a
                // failed lookup gives the view no callback.
                if (isViewAttached()){
                    getView().getWorkDetails(base.getData());
                }

            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onError(String code, String message) {

            }
        });
    }
}
