/*
 * Fetches headwear pages and submits headwear updates for a WorkshopView, running each Retrofit
 * request on the IO scheduler and delivering results on the Android main thread. The first-page
 * and load-more calls both feed the same getHeadwear callback, so that callback alone does not
 * tell the view which kind of load produced the data. updateHeadwear brackets its request with
 * showProgress and hideProgress. Every view callback is skipped if the view has detached before
 * the result arrives.
 */
package com.landerix.study.ui.mine.presenter;

import android.util.Log;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.mine.bean.WorkshopBean;
import com.landerix.study.ui.mine.view.WorkshopView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WorkshopPresenter extends BasePresenter<WorkshopView> {
    /**
     * Rows per request, sent as the second argument of every headwear call and also used by
     * loadMoreHeadwear as the multiplier for the page number.
     */
    int pageSize = 10;

    public WorkshopPresenter() {
    }

    /**
     * Loads the first page; currentPage is sent unchanged, while loadMoreHeadwear multiplies it by
     * pageSize.
     */
    public void headwear(int currentPage) {
        // subscribeOn moves the network call onto the IO scheduler, and observeOn brings the
        // callbacks back to the main thread, where the view may be touched.
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .headwear(currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<WorkshopBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<WorkshopBean> base) {
                        // The view may have detached while the request was in flight, and this
                        // guard keeps the result from reaching it.
                        if (isViewAttached()) {
                            getView().getHeadwear(base.getData());
                        }
                    }

                    @Override
                    protected void onError(String code, String msg) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends currentPage * pageSize as the first argument, e.g. page 2 becomes 20.
     */
    public void loadMoreHeadwear(int currentPage) {
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .headwear(currentPage * pageSize, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<WorkshopBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<WorkshopBean> base) {
                        if (isViewAttached()) {
                            getView().getHeadwear(base.getData());
                        }
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        if (isViewAttached()) {
                            Log.i("TAG", "onError: " + msg);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void updateHeadwear(int headwearId, int type) {
        // Progress is shown before the request is built, so the indicator covers the whole round
        // trip until onNext or onError hides it.
        if (isViewAttached()) {
            getView().showProgress();
        }
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .updateHeadwear(headwearId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase base) {
                        if (isViewAttached()) {
                            getView().getUpdateHeadwear(base);
                        }
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        // The error path also hides the indicator, so a failed update does not
                        // leave it on screen.
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    // hideProgress runs after super.onNext returns, so whatever the base
                    // subscriber does with the response happens while the indicator is still
                    // showing.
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
}
