/*
 * Requests pages of messages for one category label from ServiceApi.messageTypeList, with the
 * request on an IO thread and the result on the main thread. Both methods send the same page size
 * and hand their result to the same getMessageTypeList callback, so the view cannot tell a first
 * load from a load-more by the callback alone. Failures and completion produce no callback.
 */
package com.landerix.study.ui.message.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.message.bean.MessageListBean;
import com.landerix.study.ui.message.view.SystemMessageListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SystemMessageListPresenter extends BasePresenter<SystemMessageListView> {
/**
 * Page size shared by both requests; it also scales the load-more offset.
 */
int pageSize=10;
    /**
     * pageIndex is passed to the service unchanged; loadmoreMessageTypeList multiplies it by
     * pageSize instead.
     */
    public void messageTypeList(int lable,int pageIndex){
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .messageTypeList(lable,pageIndex,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<MessageListBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<MessageListBean> t) {
                        // Delivers only while a view is attached; a response arriving after detach
                        // is dropped.
                        if(isViewAttached()){
                            getView().getMessageTypeList(t.getData());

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

    /**
     * Same request as messageTypeList except for the second argument: the caller passes a page
     * number and this method scales it.
     */
    public void loadmoreMessageTypeList(int lable,int pageIndex){
        // The second argument is pageIndex*pageSize, so pageIndex 2 sends 20 with a pageSize of
        // 10.
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .messageTypeList(lable,pageIndex*pageSize,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<MessageListBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<MessageListBean> t) {
                        if(isViewAttached()){
                            getView().getMessageTypeList(t.getData());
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
