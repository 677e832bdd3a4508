/*
 * Supports registration for the TouristRegisterView: checkCampusCode looks up a campus code,
 * sendCode requests a code for a phone under that campus code, and studentRegist submits the
 * registration fields as separate arguments. Requests run on the IO scheduler and report on the
 * main thread, and the view is touched only while attached. checkCampusCode and studentRegist show
 * progress and hide it on success, on error and after every emitted response; sendCode touches
 * progress nowhere.
 */
package com.landerix.study.ui.login.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.login.bean.ResponseCheckCampusCode;
import com.landerix.study.ui.login.view.TouristRegisterView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TouristRegisterPresenter extends BasePresenter<TouristRegisterView> {

    /**
     * 校验当前的邀请码
     *
     * @param campusCode
     */
    public void checkCampusCode(String campusCode) {
        if (isViewAttached()) {
            getView().showProgress();
        }
        // Calls getCheckCampusCode, not the verifyCode endpoint used by SocietyRegisterPresenter.
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .getCheckCampusCode(campusCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<ResponseCheckCampusCode>>() {
                    @Override
                    protected void onSuccess(ResponseBase<ResponseCheckCampusCode>  getRegistersBeanResponseBase) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            // Only the data reaches the view; unlike
                            // SocietyRegisterPresenter.verifyCode, the state is not passed, and
                            // onError only hides the progress.
                            getView().getCheckCampusCode(getRegistersBeanResponseBase.getData());
                        }

                    }

                    @Override
                    protected void onError(String errorCode, String errorMessage) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onNext(ResponseBase<ResponseCheckCampusCode> responseCheckCampusCodeResponseBase) {
                        super.onNext(responseCheckCampusCodeResponseBase);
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
     * 发送验证码
     *
     * @param campusCode
     */
    public void sendCode(String campusCode, String phone, boolean isRegister) {
        // The three-argument sendSchoolCode also sends the phone, unlike the two-argument form in
        // SocietyRegisterPresenter.
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .sendSchoolCode(campusCode, phone, isRegister)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase sendCodeBeanResponseBase) {
                        if (isViewAttached()) {
                            getView().codeSucceed(sendCodeBeanResponseBase);
                        }
                    }

                    // Failures leave the view untouched, and with no onNext override the view
                    // hears nothing unless onSuccess runs.
                    @Override
                    protected void onError(String errorCode, String errorMessage) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 注册
     */
    public void studentRegist(String phone, String password,String randomCode,String realName,String courseTypeId,String campusCode,Integer sex) {
        if (isViewAttached()) {
            getView().showProgress();
        }
        // The seven values go to the API positionally instead of through a form map, and nothing
        // here filters empty values, unlike the map built in
        // SocietyRegisterPresenter.studentRegist.
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .studentRegist(phone, password,randomCode,realName,courseTypeId,campusCode,sex)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase studentRegisterBeanResponseBase) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            // Only the state reaches the view, as text, so 1 becomes "1"; the
                            // response data is not read.
                            getView().studentRegistSucceed(studentRegisterBeanResponseBase.getState()+"");
                        }
                    }

                    @Override
                    protected void onError(String errorCode, String errorMessage) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onNext(ResponseBase studentRegisterBeanResponseBase) {
                        // Progress is hidden again after the base handling of each emitted
                        // response.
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
