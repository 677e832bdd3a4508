/*
 * Sends an old and a new password to the password-change endpoint for the UpdatePasswordView and
 * shows progress while the request runs. The request goes out on the IO scheduler, and replies
 * come back on the main thread. On success the view gets updatePasswordSucceed with the full
 * response; on failure it only has the progress indicator hidden.
 */
package com.landerix.study.ui.mine.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.mine.view.UpdatePasswordView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordView> {
    //修改密码
    public void updatePassword(String oldPwd, String newPassword) {
        // Progress is shown only when a view is attached, but the request is sent either way.
        if (isViewAttached()){
            getView().showProgress();
        }
        RetrofitClient.getInstance().getService(ServiceApi.class).updatePassword(oldPwd,newPassword)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase base) {
                        if (isViewAttached()){
                            getView().hideProgress();
                            // The whole ResponseBase is handed over, so the view reads any message
                            // or data from it itself.
                            getView().updatePasswordSucceed(base);
                        }
                    }

                    // The error code and message are dropped; beyond hideProgress the view gets no
                    // failure callback.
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
