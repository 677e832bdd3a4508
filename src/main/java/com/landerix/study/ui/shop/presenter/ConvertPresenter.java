/*
 * Loads pages of headwear redemption records for a ConvertView. Both methods call the same
 * headwearRecord endpoint with a fixed page size and differ only in how the start offset is given.
 * Both pass the response data to getHeadwearRecord. Requests run on the io scheduler, and results
 * arrive on the Android main thread.
 */
package com.landerix.study.ui.shop.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.shop.bean.ConvertBean;
import com.landerix.study.ui.shop.view.ConvertView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConvertPresenter extends BasePresenter<ConvertView> {

    /**
     * Page size sent with every request; loadMoreHeadwearRecord also uses it as the page
     * multiplier.
     */
    int pageSize = 10;

    /**
     * Takes an absolute record offset rather than a page number and sends it unchanged.
     */
    public void headwearRecord(int startIndex) {
        RetrofitClient.getInstance()
                .getService(ServiceApi.class)
                .headwearRecord(startIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<ConvertBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<ConvertBean> response) {
                        // The view may detach while the request is in flight, so it is only called
                        // if it is still attached.
                        if (isViewAttached()) {
                            getView().getHeadwearRecord(response.getData());
                        }
                    }

                    // Errors and completion make no call to the view, so a failed load leaves the
                    // list as it was.
                    @Override
                    protected void onError(String code, String msg) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Turns a page number into an offset: page 2 with pageSize 10 requests records from offset 20,
     * and page 0 starts at 0. Results reach the same getHeadwearRecord callback as the first load,
     * so the view has to decide whether to replace or append.
     */
    public void loadMoreHeadwearRecord(int page) {
        RetrofitClient.getInstance()
                .getService(ServiceApi.class)
                .headwearRecord(page * pageSize, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<ConvertBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<ConvertBean> response) {
                        if (isViewAttached()) {
                            getView().getHeadwearRecord(response.getData());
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
}
