/*
 * Fetches the message categories through ServiceApi.messageType, running the request on an IO
 * thread and delivering the result on the main thread. On success the response's data goes to the
 * attached MessageView's getMessageType; errors and completion are ignored, so a failed request
 * leaves the view without any callback.
 */
package com.landerix.study.ui.message.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.message.bean.MessageBean;
import com.landerix.study.ui.message.view.MessageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessagePresenter extends BasePresenter<MessageView> {
    public void messageType(){
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .messageType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<MessageBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<MessageBean> t) {
                        // Skipped when the view has detached, so a response arriving after the
                        // screen is gone is dropped.
                        if(isViewAttached()){
                            getView().getMessageType(t.getData());
                        }
                    }

                    @Override
                    protected void onError(String resultCode, String errorMsg) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
