/*
 * Backs the password recovery screen with two requests: getSendCode asks the server for a code for
 * a phone number, and updatePwd submits the phone, new password and that code through getBackPwd.
 * Both run on the IO scheduler, report on the main thread, and touch the ForgetView only while it
 * is attached.
 */
package com.landerix.study.ui.login.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.login.view.ForgetView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgetPresenter extends BasePresenter<ForgetView> {


    /**
     * 获取验证码
     *
     * @param phone
     */
    public void getSendCode(String phone) {
        if (isViewAttached()) {
            getView().showProgress();
        }
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .sendCode(phone)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    // onSuccess only forwards the response here; the progress indicator is hidden
                    // by the onNext override after the base handling.
                    @Override
                    protected void onSuccess(ResponseBase bindingBeanResponseBase) {
                        if (isViewAttached()) {
                            getView().sendCode(bindingBeanResponseBase);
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

    /**
     * 忘记密码
     */
    public void updatePwd(String phone, String password, String randomCode) {
        if (isViewAttached()) {
            getView().showProgress();
        }
        // getBackPwd takes the three values as separate arguments rather than a form map.
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .getBackPwd(phone, password, randomCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase bindingBeanResponseBase) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            // Concatenating with an empty string turns the state into text, so a
                            // state of 1 reaches the view as "1"; the data part of the response is
                            // not used.
                            getView().updatepwdSucceed(bindingBeanResponseBase.getState()+"");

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
                        // The base handling of the response in super.onNext runs first; the
                        // progress is then hidden for every emitted response.
                        super.onNext(bindingBeanResponseBase);
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    // Completion needs no work; the indicator has already been hidden in onNext or
                    // onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
