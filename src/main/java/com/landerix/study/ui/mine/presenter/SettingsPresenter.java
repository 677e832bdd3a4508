/*
 * Handles logging out from the settings screen and sending an app update map whose answer, success
 * or error, leads to a logout. logOut shows progress, calls the logout endpoint and reports to the
 * view through logOutSucceed only on success. It hides progress on every callback. updateForApp
 * shows nothing itself and calls logOut from both its success and error callbacks, so the logout
 * request starts only after the update has been answered.
 */
package com.landerix.study.ui.mine.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.mine.view.SettingsView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SettingsPresenter extends BasePresenter<SettingsView> {
    //注销
    public void logOut() {
        // The view check only guards the progress display; the logout request is sent whether or
        // not a view is attached, including when called from updateForApp.
        if (isViewAttached()){
            getView().showProgress();
        }
        RetrofitClient.getInstance().getService(ServiceApi.class).logOut()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase base) {
                        if (isViewAttached()){
                            getView().hideProgress();
                            // logOutSucceed is the only signal of a finished logout; after a
                            // failed logout the view just sees progress hidden.
                            getView().logOutSucceed();
                        }
                    }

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


    /**
     * The result never reaches the view; once answered, success or failure, logOut is sent, so the
     * server does not end the session before this request is answered.
     */
    public void updateForApp(Map<String,String> map) {
        RetrofitClient.getInstance().getService(ServiceApi.class).updateForApp(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase base) {
                        // This callback runs on the main thread because of observeOn, so logOut's
                        // showProgress also runs there before its own request starts.
                        logOut();
                    }

                    @Override
                    protected void onError(String code, String message) {
                        // A failed update also leads to logOut, so the update's outcome never
                        // stops the logout.
                        logOut();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
