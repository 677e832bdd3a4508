/*
 * Fetches expense data for a time range and passes it to the attached BalanceView. It uses the
 * same IO-thread request and main-thread delivery as the other presenters.
 */
package com.landerix.study.ui.mine.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.mine.bean.BalanceBean;
import com.landerix.study.ui.mine.view.BalanceView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BalancePresenter extends BasePresenter<BalanceView> {
    /**
     * startTime and endTime are forwarded unchanged as Strings; their format is not checked here.
     */
    public void studentExpense(String startTime, String endTime) {
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .studentExpense(startTime, endTime).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<BalanceBean>>() {

                    @Override
                    protected void onSuccess(ResponseBase<BalanceBean> response) {
                        // Only the data payload reaches the view, not the surrounding
                        // ResponseBase.
                        if (isViewAttached()) {
                            getView().getStudentExpense(response.getData());
                        }
                    }
                    @Override
                    public void onComplete() {

                    }

                    // Errors are ignored, and the view gets no callback on failure.
                    @Override
                    protected void onError(String errorCode, String errorMessage) {

                    }

        });
    }
}
