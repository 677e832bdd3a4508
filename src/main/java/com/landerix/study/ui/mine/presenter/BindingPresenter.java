/*
 * Drives two calls for BindingView: checking a campus code, then binding a school with that code
 * and a course type. Each call shows progress first and hides it on success, on error and after
 * BaseSubscriber's onNext handling. The check result goes to the view as data only, while the bind
 * result goes to it as the full response.
 */
package com.landerix.study.ui.mine.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.login.bean.ResponseCheckCampusCode;
import com.landerix.study.ui.mine.bean.BindingSchoolBean;
import com.landerix.study.ui.mine.view.BindingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindingPresenter extends BasePresenter<BindingView> {
    /**
     * The code is sent as given, with no empty or null check before the request.
     */
    public void checkCampusCode(String campusCode) {
        // Progress is shown before the request starts; every callback that hides it checks that
        // the view is still attached.
        if (isViewAttached()) getView().showProgress();
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .getCheckCampusCode(campusCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<ResponseBase<ResponseCheckCampusCode>>() {

            @Override
            protected void onSuccess(ResponseBase<ResponseCheckCampusCode> response) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    BindingView bindingView = getView();
                    // Only response.getData() reaches the view here, not the whole response.
                    bindingView.getCheckCampusCode(response.getData());
                }
            }

            @Override
            protected void onError(String errorCode, String errorMessage) {
                if (isViewAttached()) {
                    getView().hideProgress();
                }
            }
            // Runs BaseSubscriber's own onNext first, then hides progress, whether or not
            // onSuccess has already hidden it.
            @Override
            public void onNext(ResponseBase<ResponseCheckCampusCode> response) {
                super.onNext(response);
                if (isViewAttached())
                    getView().hideProgress();
                }
            @Override
            public void onComplete() {

            }

        });
    }
    /**
     * courseTypeId is a long and is passed straight to bindSchool with the campus code.
     */
    public void bindSchool(String campusCode,long courseTypeId) {
        if (isViewAttached()) getView().showProgress();
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .bindSchool(campusCode, courseTypeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<ResponseBase<BindingSchoolBean>>() {

            @Override
            protected void onSuccess(ResponseBase<BindingSchoolBean> response) {
                // hideProgress runs before the view gets the result, so the indicator is gone by
                // the time binSchoolSucceed runs.
                if (isViewAttached()) {
                    getView().hideProgress();
                    BindingView bindingView = getView();
                    // The whole ResponseBase is passed, not just its data, so the view can read
                    // more than the payload.
                    bindingView.binSchoolSucceed(response);
                }
            }

            // On failure only the progress indicator is cleared; the error code and message are
            // not passed on.
            @Override
            protected void onError(String errorCode, String errorMessage) {
                if (isViewAttached()) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onNext(ResponseBase<BindingSchoolBean> response) {
                super.onNext(response);
                if (isViewAttached())
                    getView().hideProgress();
            }

            @Override
            public void onComplete() {

            }

        });
    }
}
