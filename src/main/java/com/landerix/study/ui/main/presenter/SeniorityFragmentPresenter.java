/*
 * Loads a paged ranking list of ten entries per page for a given rank type and feeds it to the
 * seniority view. rankList takes a raw start offset, while loadMoreRankList takes a page number
 * and scales it by pagSize. Both call the same endpoint and deliver through getRankList. Neither
 * method calls showProgress, but each hides progress on success, on error and after every onNext.
 */
package com.landerix.study.ui.main.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.main.bean.SeniorityFragmentBean;
import com.landerix.study.ui.main.view.SeniorityFragmentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SeniorityFragmentPresenter extends BasePresenter<SeniorityFragmentView> {

    /**
     * Page length for both methods. Changing it changes both the number of items requested and the
     * offset that loadMoreRankList computes.
     */
    int pagSize = 10;


    /**
     * start is an item offset sent unchanged, for example 0 for the top of the list. rankType is
     * passed through as a string.
     */
    public void rankList(int start,String rankType){
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .rankList(start,pagSize,rankType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<SeniorityFragmentBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<SeniorityFragmentBean> t) {
                        if (isViewAttached()){
                            // Progress is cleared before the list is handed over, and only while
                            // the view is attached.
                            getView().hideProgress();
                            getView().getRankList(t.getData());
                        }
                    }
                    @Override
                    protected void onError(String code, String message) {
                        // Errors only clear the indicator. The view does not receive the code or
                        // message.
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onNext(ResponseBase<SeniorityFragmentBean> t) {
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


    /**
     * Scales page to an item offset: page 3 requests from item 30.
     */
    public void loadMoreRankList(int page,String rankType){
        // The same pagSize serves as both offset step and limit, so consecutive pages do not
        // overlap: page 1 asks for 10 items from offset 10, and page 2 asks for 10 items from
        // offset 20.
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .rankList(page*pagSize,pagSize,rankType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<SeniorityFragmentBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<SeniorityFragmentBean> t) {
                        if (isViewAttached()){
                            getView().hideProgress();
                            getView().getRankList(t.getData());
                        }
                    }
                    @Override
                    protected void onError(String code, String message) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onNext(ResponseBase<SeniorityFragmentBean> t) {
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
