/*
 * Requests version data and passes it to the attached AboutMineView. The request runs on the
 * RxJava IO scheduler, and the result comes back on the Android main thread, so the view callback
 * runs on the UI thread.
 */
package com.landerix.study.ui.mine.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.mine.bean.VersionBean;
import com.landerix.study.ui.mine.view.AboutMineView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AboutMinePresenter extends BasePresenter<AboutMineView> {


    public void versionManager() {
        // The three int arguments are fixed values; no caller input reaches this request.
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .versionManager(0, 1, 2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<VersionBean>>() {

                    @Override
                    protected void onSuccess(ResponseBase<VersionBean> response) {
                        // The response arrives asynchronously, so the view is checked again before
                        // use.
                        if (isViewAttached()) {
                            getView().getVersionManager(response.getData());
                        }
                    }
                    @Override
                    public void onComplete() {

                    }

                    // Failures are dropped: the view gets no callback, so it is never told when
                    // the request fails.
                    @Override
                    protected void onError(String errorCode, String errorMessage) {

                    }

        });
    }
}
