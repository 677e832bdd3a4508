/*
 * Handles the profile screen: loading the current user, logging in with a phone number, password
 * and dc value, and switching campus. Login and campus change both show progress first, then hide
 * it on success, on error and after each onNext. Both deliver the returned UserInfo through
 * getLoginSucceed, so the view handles them alike. getUserInfo shows no progress. Requests run on
 * an I/O thread and report on the Android main thread, with each view call guarded by
 * isViewAttached.
 */
package com.landerix.study.ui.main.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.UserInfo;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.main.view.MineFragmentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MineFragmentPresenter extends BasePresenter<MineFragmentView> {
    /**
     * Fetches the current user's UserInfo. onError is empty, so a failure leaves the view
     * untouched.
     */
    public void getUserInfo() {
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<UserInfo>>() {
                    @Override
                    protected void onSuccess(ResponseBase<UserInfo> t) {
                        if (isViewAttached()){
                            getView().getUserInfo(t.getData());
                        }
                    }

                    @Override
                    protected void onError(String code, String message) {

                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loginSucceed(String telephone,String password,String dc) {
        if (isViewAttached()) {
            // Shown before subscribing so the indicator covers the whole login round trip.
            getView().showProgress();
        }
        // Takes the service from getServiceApi() rather than getService(ServiceApi.class). The
        // three credentials are passed through unchanged.
        RetrofitClient.getInstance().getServiceApi().login(telephone, password, dc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<UserInfo>>() {

                    @Override
                    protected void onSuccess(ResponseBase<UserInfo> t) {
                        if (isViewAttached()) {
                            // Hides progress first, then passes the logged-in UserInfo to the
                            // view.
                            getView().hideProgress();
                            getView().getLoginSucceed(t.getData());

                        }
                    }

                    @Override
                    protected void onError(String code, String message) {
                        // On failure only the indicator is cleared. The code and message are not
                        // given to the view.
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }

                    }

                    @Override
                    public void onNext(ResponseBase<UserInfo> userInfoResponseBase) {
                        super.onNext(userInfoResponseBase);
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
     * campusId is sent as given. The updated UserInfo comes back through getLoginSucceed, the same
     * callback login uses.
     */
    public void studentChangeCampus(String campusId) {
        if (isViewAttached()) {
            getView().showProgress();
        }
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .studentChangeCampus(campusId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<UserInfo>>() {
                    @Override
                    protected void onSuccess(ResponseBase<UserInfo> t) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().getLoginSucceed(t.getData());
                        }
                    }
                    @Override
                    protected void onError(String code, String message) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }
                    @Override
                    public void onNext(ResponseBase<UserInfo> t) {
                        super.onNext(t);
                        if (isViewAttached()){
                            getView().hideProgress();
                        }
                    }
                    @Override
                    public void onComplete() {
                    }

                });
    }

}
