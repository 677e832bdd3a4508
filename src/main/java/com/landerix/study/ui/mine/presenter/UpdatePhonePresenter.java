/*
 * Drives the phone-number screens: it requests a verification code for a number, changes the bound
 * phone with a number and code, and sets the bound phone from a map of fields. The code request
 * shows no progress and ignores failures, passing only successful responses to senCodeSucceed. The
 * other two methods show progress, hide it on every callback, and pass the full response to their
 * success callbacks. The presenter keeps no state between calls, so nothing ties updatePhone to an
 * earlier sendForUpdatePhone; the caller supplies the code.
 */
package com.landerix.study.ui.mine.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.mine.view.UpdatePhoneView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneView> {
    //获取验证码
    public void sendForUpdatePhone(String phone) {
        // No progress is shown for the code request, so the view has no loading state while it
        // runs.
        RetrofitClient.getInstance().getService(ServiceApi.class).sendForUpdatePhone(phone)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase base) {
                        if (isViewAttached()){
                            getView().senCodeSucceed(base);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // A failed code request is ignored; the view gets neither senCodeSucceed nor
                    // any other call.
                    @Override
                    protected void onError(String code, String message) {

                    }
                });
    }
    //修改手机号
    public void updatePhone(String phone, String code) {
        // Progress is shown first and hidden by whichever callback below runs.
        if (isViewAttached()){
            getView().showProgress();
        }
        RetrofitClient.getInstance().getService(ServiceApi.class).updatePhone(phone,code)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase base) {
                        if (isViewAttached()){
                            getView().hideProgress();
                            // updatePhoneSucceed receives the whole ResponseBase, leaving it to
                            // the view to read the result.
                            getView().updatePhoneSucceed(base);
                        }
                    }

                    // Inside this callback the error's code parameter hides the method's own code
                    // argument; the error is dropped and only progress is hidden.
                    @Override
                    protected void onError(String code, String message) {
                        if (isViewAttached()){
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ResponseBase base) {
                        super.onNext(base);
                        if (isViewAttached()){
                            getView().hideProgress();
                        }
                    }
                });
    }
    //设置绑定手机
    public void updateForApp(Map<String,String> map) {
        // Unlike updateForApp in SettingsPresenter, this version shows progress and reports
        // success to the view instead of calling logOut.
        if (isViewAttached()){
            getView().showProgress();
        }
        RetrofitClient.getInstance().getService(ServiceApi.class).updateForApp(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase base) {
                        if (isViewAttached()){
                            getView().hideProgress();
                            // The full response goes to updateForAppSucceed after progress is
                            // hidden.
                            getView().updateForAppSucceed(base);
                        }
                    }

                    // The error code and message are dropped; the view only sees progress hidden.
                    @Override
                    protected void onError(String code, String message) {
                        if (isViewAttached()){
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Hides progress again after the base onNext handling, in addition to
                    // onSuccess.
                    @Override
                    public void onNext(ResponseBase base) {
                        super.onNext(base);
                        if (isViewAttached()){
                            getView().hideProgress();
                        }
                    }
                });

    }
}
