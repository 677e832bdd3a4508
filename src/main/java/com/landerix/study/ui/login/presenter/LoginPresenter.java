/*
 * Handles login for the LoginView: verifyLogin sends credentials as a form map and hands the
 * returned UserInfo to the view, while getSendCode requests a code for a phone number. Both show
 * progress before the request, run it on the IO scheduler, observe on the main thread, and hide
 * progress on success, on error and after every emitted response, each time only while the view is
 * attached.
 */
package com.landerix.study.ui.login.presenter;

import android.text.TextUtils;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.UserInfo;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.login.view.LoginView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView> {


    /**
     * 登陆
     *
     * @param phone
     * @param password
     */
    public void verifyLogin(String phone, String password, String loginType,String randomCode,String openid) {
        if (isViewAttached()) {
            getView().showProgress();
        }
        // Each of the four plain fields is added only when non-empty; TextUtils.isEmpty treats
        // both null and "" as empty, so callers can leave any field out by passing either.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(phone)) {
            map.put("vo.phone", phone);
        }
        if (!TextUtils.isEmpty(password)) {
            map.put("vo.password", password);
        }
        if (!TextUtils.isEmpty(loginType)) {
            map.put("loginType", loginType);
        }
        if (!TextUtils.isEmpty(randomCode)){
            map.put("randomCode", randomCode);
        }
        // The open id goes under a key chosen by loginType: for example verifyLogin("p", null,
        // "4", null, "x") yields vo.phone=p, loginType=4 and voMain.weiboId=x. Any other loginType
        // adds no open id key. loginType must be non-null whenever openid is non-empty, since
        // equals is called on it directly.
        if (!TextUtils.isEmpty(openid)){
            if (loginType.equals("3")){           //微信
                map.put("voMain.weixinId", openid);
            }else if (loginType.equals("4")){    //微博
                map.put("voMain.weiboId", openid);
            }else if (loginType.equals("5")){    // QQ
                map.put("voMain.qqId", openid);
            }
        }



        RetrofitClient.getInstance().getService(ServiceApi.class)
                .verifyLogin(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<ResponseBase<UserInfo>>() {
            @Override
            protected void onSuccess(ResponseBase<UserInfo> loginBeanResponseBase) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    // Only the UserInfo payload is passed on; the view gets no state value.
                    getView().getLoginSucceed(loginBeanResponseBase.getData());
                }

            }

            @Override
            protected void onError(String errorCode, String errorMessage) {
                if (isViewAttached()) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onNext(ResponseBase<UserInfo> loginBeanResponseBase) {
                // Progress is hidden after the base handling of each emitted response, in addition
                // to onSuccess and onError.
                super.onNext(loginBeanResponseBase);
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
     * Requests a login code for the phone; progress is hidden on failure too.
     */
    public void getSendCode(String phone) {
        if (isViewAttached()) {
            getView().showProgress();
        }
        // Uses the same sendCode endpoint as ForgetPresenter.getSendCode.
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .sendCode(phone)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase bindingBeanResponseBase) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            // The whole ResponseBase is forwarded for the view to inspect.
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
}
