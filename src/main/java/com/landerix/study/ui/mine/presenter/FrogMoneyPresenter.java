/*
 * Loads points records for FrogMoneyView, filtered by time and formatTime strings, using a fixed
 * page size of 10. Both the first load and load-more deliver through the view's getBonusPoint.
 * Requests run on the IO scheduler, and results arrive on the main thread.
 */
package com.landerix.study.ui.mine.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.mine.bean.FrogMoneyBean;
import com.landerix.study.ui.mine.view.FrogMoneyView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FrogMoneyPresenter extends BasePresenter<FrogMoneyView> {
    /**
     * Shared page size; it is not final, so changing it shifts every load-more offset.
     */
    int pagSize=10;
    /**
     * pageNum goes to the request unscaled, unlike getLoadMoreBonusPoint, which multiplies by
     * pagSize; page 1 sends 1 here but 10 there.
     */
    public void getBonusPoint(int pageNum,String time,String formatTime) {
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .bonusPoint(pageNum,pagSize,time,formatTime).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<FrogMoneyBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<FrogMoneyBean> response) {
                        if (isViewAttached()) {
                            // Only the data payload is passed; a null data value reaches the view
                            // unchanged.
                            getView().getBonusPoint(response.getData());
                        }
                    }
                    @Override
                    public void onComplete() {

                    }

                    // Errors are ignored, so the view gets no callback when loading fails.
                    @Override
                    protected void onError(String errorCode, String errorMessage) {

                    }

        });
    }

    /**
     * page is scaled by pagSize into a row offset; e.g. page 3 sends 30.
     */
    public void getLoadMoreBonusPoint(int page,String time,String formatTime) {
        // Page 0 gives offset 0; page values above Integer.MAX_VALUE/10 overflow int.
        int  offset=page*pagSize;
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .bonusPoint(offset,pagSize,time,formatTime).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<FrogMoneyBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<FrogMoneyBean> response) {
                        if (isViewAttached()) {
                            // Uses the same view callback as the first load, so the view must
                            // decide itself whether to append or replace the list.
                            getView().getBonusPoint(response.getData());
                        }
                    }
                    @Override
                    public void onComplete() {

                    }

                    // Errors are dropped here as well, so the view is not notified on failure.
                    @Override
                    protected void onError(String errorCode, String errorMessage) {

                    }

                });
    }
}
