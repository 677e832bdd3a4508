/*
 * Requests one ServiceAgreementBean from the serviceAgreement endpoint and passes its data to the
 * ServiceAgreementView while the view is attached. Unlike the other login presenters it shows and
 * hides no progress indicator, and it has no onNext override.
 */
package com.landerix.study.ui.login.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.login.bean.ServiceAgreementBean;
import com.landerix.study.ui.login.view.ServiceAgreementView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ServiceAgreementPresenter extends BasePresenter<ServiceAgreementView> {

    /**
     * Takes no arguments; the request runs on the IO scheduler and the result is delivered on the
     * main thread.
     */
    public void serviceAgreement( ) {
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .serviceAgreement()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<ServiceAgreementBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<ServiceAgreementBean> bindingBeanResponseBase) {
                        if (isViewAttached()) {
                            getView().serviceAgreement(bindingBeanResponseBase.getData());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Failures are ignored here: the view gets no call, so it keeps whatever it
                    // was showing.
                    @Override
                    protected void onError(String errorCode, String errorMessage) {

                    }
                });
    }
}
