/*
 * Sends the caller's map of string fields to courseStudentSign and returns the full ResponseBase
 * to StudentSignView. Progress is shown before the request starts and hidden in onSuccess, onError
 * and onNext, each time after an isViewAttached check. The request runs on the IO scheduler and
 * reports on the Android main thread.
 */
package com.landerix.study.ui.course.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.course.bean.StudentSignBean;
import com.landerix.study.ui.course.view.StudentSignView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class StudentSignPresenter extends BasePresenter<StudentSignView> {

    /**
     * The map is passed to the service call as given.
     */
    public void courseStudentSign(Map<String, String> map) {
        // Called without an isViewAttached check, so this method assumes a view is attached at the
        // moment it is invoked.
        getView().showProgress();
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .courseStudentSign(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<StudentSignBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<StudentSignBean> bean) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            // Passes the whole wrapper rather than bean.getData(), so the view
                            // gets the response along with its payload.
                            getView().getStudentSign(bean);
                        }
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        // hideProgress is called here and in onNext with the attached check
                        // used in onSuccess.
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onNext(ResponseBase<StudentSignBean> responseBase) {
                        super.onNext(responseBase);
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
