/*
 * Supports campus code registration for the SocietyRegisterView with three requests: verifyCode
 * checks a campus code, sendCode asks for a code tied to it, and studentRegist submits the
 * registration form and returns a UserInfo. Each request runs on the IO scheduler and reports on
 * the main thread, and every view call is guarded by isViewAttached. The methods differ in where
 * results reach the view: verifyCode reports from onNext, the other two from onSuccess.
 */
package com.landerix.study.ui.login.presenter;

import android.text.TextUtils;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.UserInfo;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.login.bean.ResponseCheckCampusCode;
import com.landerix.study.ui.login.view.SocietyRegisterView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SocietyRegisterPresenter extends BasePresenter<SocietyRegisterView> {

    /**
     * 校验当前的邀请码
     *
     * @param campusCode
     */
    public void verifyCode(String campusCode) {
        if (isViewAttached()) {
            getView().showProgress();
        }
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .verifyCode(campusCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<ResponseBase<ResponseCheckCampusCode>>() {
            // onSuccess is left empty because onNext below already reports every emitted response
            // to the view.
            @Override
            protected void onSuccess(ResponseBase<ResponseCheckCampusCode> getRegistersBeanResponseBase) {
            }

            @Override
            protected void onError(String errorCode, String errorMessage) {
                if (isViewAttached()) {
                    getView().hideProgress();
                }
            }
            // super.onNext runs first, then the view receives both the data and the state for
            // every emitted response, whatever that state is, so the view itself decides how to
            // treat the code; progress is hidden afterwards.
            @Override
            public void onNext(ResponseBase<ResponseCheckCampusCode> responseCheckCampusCodeResponseBase) {
                super.onNext(responseCheckCampusCodeResponseBase);
                if (isViewAttached()) {
                    getView().getCheckCampusCode(responseCheckCampusCodeResponseBase.getData(),responseCheckCampusCodeResponseBase.getState());
                    getView().hideProgress();
                }

            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 发送验证码
     *
     * @param campusCode
     */
    public void sendCode(String campusCode, boolean isRegister) {
        // This method shows no progress itself; onSuccess and onNext still call hideProgress.
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .sendSchoolCode(campusCode, isRegister)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase sendCodeBeanResponseBase) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().codeSucceed(sendCodeBeanResponseBase);
                        }
                    }

                    // Errors get no handling beyond the base subscriber's, so the view receives no
                    // code result.
                    @Override
                    protected void onError(String errorCode, String errorMessage) {

                    }

                    @Override
                    public void onNext(ResponseBase sendCodeBeanResponseBase) {
                        super.onNext(sendCodeBeanResponseBase);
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
     * 注册
     *
     * @param courseTypeId
     * @param campusCode
     * @param randomCode
     * @param phone
     * @param name
     */
    public void studentRegist(String courseTypeId, String campusCode, String randomCode, String phone, String
            name) {
        // courseTypeId, campusCode and name are added only when non-empty, while phone and
        // randomCode are always put, even when null; registType and vo.createType are fixed at "2"
        // and "4". For example studentRegist(null, "C1", "1234", "p", "") builds five entries:
        // campusCode, vo.phone, randomCode, registType and vo.createType.
        HashMap<String, String> hashMap = new HashMap();

        if (!TextUtils.isEmpty(courseTypeId)) {
            hashMap.put("courseTypeId", courseTypeId);
        }

        if (!TextUtils.isEmpty(campusCode)) {
            hashMap.put("campusCode", campusCode);
        }

        hashMap.put("vo.phone", phone);
        hashMap.put("randomCode", randomCode);
        hashMap.put("registType", "2");
        hashMap.put("vo.createType", "4");

        if (!TextUtils.isEmpty(name)) {
            hashMap.put("vo.realName", name);
        }

        if (isViewAttached()) {
            getView().showProgress();
        }

        RetrofitClient.getInstance().getService(ServiceApi.class)
                .studentRegist(hashMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<UserInfo>>() {
            @Override
            protected void onSuccess(ResponseBase<UserInfo> studentRegisterBeanResponseBase) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    // The view gets the UserInfo payload and the state as text, so a state of 1
                    // arrives as "1".
                    getView().studentRegistSucceed(studentRegisterBeanResponseBase.getData(), studentRegisterBeanResponseBase.getState() + "");
                }
            }

            @Override
            protected void onError(String errorCode, String errorMessage) {
                if (isViewAttached()) {
                    getView().hideProgress();
                }
            }
            @Override
            public void onNext(ResponseBase<UserInfo> studentRegisterBeanResponseBase) {
                // Progress is hidden again after the base handling of each emitted response.
                super.onNext(studentRegisterBeanResponseBase);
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
