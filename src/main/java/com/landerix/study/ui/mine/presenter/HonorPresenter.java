/*
 * Requests a ranking list for a given type and passes the returned HonorBean to the HonorView,
 * either as a first page or as a later page. Both methods make the same Retrofit call on
 * ServiceApi, using the page size field. The request runs on the IO scheduler, and callbacks
 * arrive on the Android main thread. The two methods differ only in how they send the page
 * argument. Results from both reach the view through getMineRankList, so the view cannot tell from
 * the callback whether data replaces or extends the list.
 */
package com.landerix.study.ui.mine.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.mine.bean.HonorBean;
import com.landerix.study.ui.mine.view.HonorView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HonorPresenter extends BasePresenter<HonorView> {

    /**
     * Page size sent with every ranking request; loadMoreMineRankList also multiplies by it.
     */
    int pagSize=10;
    //我的荣誉榜
    public void mineRankList(int pageNo, String type){
        // pageNo is passed through unchanged here, while loadMoreMineRankList sends pageNo*pagSize
        // in the same argument position.
        RetrofitClient.getInstance().getService(ServiceApi.class).mineRankList(pageNo,pagSize,type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<HonorBean>>() {
                    // Responses arrive asynchronously and the view may have detached by then, so
                    // every view call here is guarded by isViewAttached.
                    @Override
                    protected void onSuccess(ResponseBase<HonorBean> base) {
                        if (isViewAttached()){
                            getView().hideProgress();
                            // base.getData() is forwarded exactly as returned, with no null check
                            // in this method.
                            getView().getMineRankList(base.getData());
                        }
                    }

                    // The error code and message are dropped; the view only has its progress
                    // indicator hidden and gets no error callback.
                    @Override
                    protected void onError(String code, String message) {
                        if (isViewAttached()){
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Runs the base onNext handling first, then hides progress, so hideProgress is
                    // called here in addition to onSuccess for the same response.
                    @Override
                    public void onNext(ResponseBase<HonorBean> honorBeanResponseBase) {
                        super.onNext(honorBeanResponseBase);
                        if (isViewAttached()){
                            getView().hideProgress();
                        }
                    }
                });
    }

    /**
     * Sends pageNo*pagSize as the first argument, e.g. pageNo 2 gives 20 with a page size of 10, so
     * callers must pass a page count here, not an offset.
     */
    public void loadMoreMineRankList(int pageNo, String type) {
        // Uses the same subscriber callbacks as mineRankList, so a later page is handed to
        // getMineRankList just like a first page.
        RetrofitClient.getInstance().getService(ServiceApi.class).
                mineRankList(pageNo*pagSize,pagSize,type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<HonorBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<HonorBean> base) {
                        if (isViewAttached()){
                            getView().hideProgress();
                            getView().getMineRankList(base.getData());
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
                    public void onNext(ResponseBase<HonorBean> honorBeanResponseBase) {
                        super.onNext(honorBeanResponseBase);
                        if (isViewAttached()){
                            getView().hideProgress();
                        }
                    }
                });
    }
}
