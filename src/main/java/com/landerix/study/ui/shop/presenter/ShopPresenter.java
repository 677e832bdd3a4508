/*
 * Drives the headwear shop screen for a ShopView. shopHeadwear fetches the shop listing using a
 * parameter map built by the caller. convertHeadwear sends an exchange request and hands back the
 * raw response. Both requests run on the io scheduler and deliver on the main thread. While the
 * view is attached, both hide its progress on success, on error and for each item received.
 */
package com.landerix.study.ui.shop.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.shop.bean.ShopBean;
import com.landerix.study.ui.shop.view.ShopView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ShopPresenter extends BasePresenter<ShopView> {

    int pagSize = 10;

    /**
     * Does not show progress itself, so a caller that wants the spinner shows it before calling.
     * The params map goes to the service unchanged.
     */
    public void shopHeadwear(Map<String, String> params) {
        RetrofitClient.getInstance()
                .getService(ServiceApi.class)
                .shopHeadwear(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<ShopBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<ShopBean> response) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().getShopHeadwear(response.getData());
                        }
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    // hideProgress runs here after super.onNext as well as in onSuccess, so it can
                    // be called more than once per response and must handle repeat calls.
                    @Override
                    public void onNext(ResponseBase<ShopBean> shopBeanResponseBase) {
                        super.onNext(shopBeanResponseBase);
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
     * Shows progress before starting and sends all six arguments to the service in the order
     * received. The view gets the whole ResponseBase rather than unwrapped data, so it reads the
     * outcome itself.
     */
    public void convertHeadwear(int levelId, int type, boolean confirm, boolean isBuy, int startIndex, int pageSize) {
        if (isViewAttached()) {
            getView().showProgress();
        }

        RetrofitClient.getInstance()
                .getService(ServiceApi.class)
                .convertHeadwear(levelId, type, confirm, isBuy, startIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase response) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().convertHeadwear(response);
                        }
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onNext(ResponseBase response) {
                        super.onNext(response);
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    // Completion does nothing, because the earlier callbacks have already hidden
                    // the progress.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
