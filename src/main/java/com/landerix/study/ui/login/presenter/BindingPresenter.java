/*
 * Sends the binding requests for the BindingView: each public method shows the progress indicator,
 * makes one call through the shared Retrofit client's ServiceApi, and reports the reply to the
 * view. Requests run on the IO scheduler and callbacks are observed on the Android main thread, so
 * view calls happen on the UI thread. Every view call is guarded by isViewAttached, so a view
 * detached while a request is in flight receives nothing. Progress is hidden on success, in
 * onError and after each emitted response in onNext.
 */
package com.landerix.study.ui.login.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.UserInfo;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.login.view.BindingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class BindingPresenter extends BasePresenter<BindingView> {



    /**
     * 微信/微博/QQ绑定
     * @param phone
     * @param loginType
     * @param randomCode
     * @param loginStr
     */
    public void openIdBind(String phone, String loginType, String randomCode, String loginStr) {
        if (isViewAttached()) {
            getView().showProgress();
        }
        // All four values go into the form map unconditionally, so a null or empty argument is
        // still put under its key, unlike LoginPresenter.verifyLogin, which skips empty ones.
        Map<String, String> map = new HashMap<>();
        map.put("vo.phone", phone);
        map.put("loginType", loginType);
        map.put("randomCode", randomCode);
        map.put("loginStr", loginStr);

        RetrofitClient.getInstance().getService(ServiceApi.class)
                .openIdBind(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<UserInfo>>() {
                    @Override
                    protected void onSuccess(ResponseBase<UserInfo> bindingBeanResponseBase) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            // The view receives only the UserInfo payload of the response, not its
                            // state.
                            getView().bindingSucceed(bindingBeanResponseBase.getData());
                        }
                    }

                    // Failures only hide the progress beyond the base handling, so the view gets
                    // no binding result in that case.
                    @Override
                    protected void onError(String errorCode, String errorMessage) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }
                    @Override
                    public void onNext(ResponseBase bindingBeanResponseBase) {
                        // super.onNext runs first, so the base subscriber's handling of the
                        // response finishes before the progress is hidden; the indicator is thus
                        // hidden for every emitted response, whatever the base does with it.
                        super.onNext(bindingBeanResponseBase);
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    // Completion needs no work here; progress hiding is done in onNext and
                    // onError.
                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void getSendCode(String phone) {
        if (isViewAttached()) {
            getView().showProgress();
        }
        // Uses the sendForBind endpoint, not the sendCode one that LoginPresenter and
        // ForgetPresenter call.
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .sendForBind(phone)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase sendCodeBeanResponseBase) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            // Unlike openIdBind, the whole ResponseBase is forwarded rather than
                            // its data.
                            getView().sendCode(sendCodeBeanResponseBase);
                        }
                    }

                    @Override
                    protected void onError(String errorCode, String errorMessage) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }
                    @Override
                    public void onNext(ResponseBase bindingBeanResponseBase) {
                        // As in openIdBind, progress is hidden after the base handling of each
                        // response.
                        super.onNext(bindingBeanResponseBase);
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
