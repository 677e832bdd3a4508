/*
 * Fetches ranking details for one student and hands them to the attached detail view. rankInfo
 * runs the request on an I/O thread and delivers the result on the Android main thread, where only
 * onSuccess touches the view.
 */
package com.landerix.study.ui.main.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.main.bean.HeroesDetailsBean;
import com.landerix.study.ui.main.view.HeroesDetailsView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HeroesDetailsPresenter extends BasePresenter<HeroesDetailsView> {
    /**
     * studentId goes to the rankInfo endpoint unchanged. The method returns at once, and the
     * result arrives later through the subscriber.
     */
    public void rankInfo(long studentId){
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .rankInfo(studentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<HeroesDetailsBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<HeroesDetailsBean> t) {
                        // The response can arrive after the view is gone, so the view is used only
                        // while isViewAttached is true. Otherwise the data is dropped.
                        if (isViewAttached()){
                            getView().getRankInfo(t.getData());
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
}
