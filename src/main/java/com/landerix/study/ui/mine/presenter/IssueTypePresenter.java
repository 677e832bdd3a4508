/*
 * Loads complaint type entries under a parent id for the IssueTypeView, as a first page or a later
 * page. Each result is forwarded as an IssueTypeBean to getComplainType. Both requests run on the
 * IO scheduler with callbacks on the main thread. Neither method touches a progress indicator, and
 * failures are ignored, so a failed request reaches the view as no call at all.
 */
package com.landerix.study.ui.mine.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.mine.bean.IssueTypeBean;
import com.landerix.study.ui.mine.view.IssueTypeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IssueTypePresenter extends BasePresenter<IssueTypeView> {

    /**
     * Page size sent with both complaint type requests, and the factor loadMoreComplainType
     * applies to its page argument.
     */
    int pageSize=10;
    //问题反馈类型
    public void complainType(int page,int parentId) {
        // The first argument here is the page parameter itself, while the load-more variant sends
        // page*pageSize in that position.
        RetrofitClient.getInstance().getService(ServiceApi.class).complainType(page,pageSize,parentId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<IssueTypeBean>>() {
                    @Override
                    public void onComplete() {

                    }

                    // An empty onError means a failed request leaves the view unchanged, with no
                    // callback to end any loading state it shows.
                    @Override
                    protected void onError(String code, String message) {

                    }

                    // Only a successful response reaches the view, and only while it is still
                    // attached; the data is passed on unchanged.
                    @Override
                    protected void onSuccess(ResponseBase<IssueTypeBean> base) {
                        if (isViewAttached()){
                            getView().getComplainType(base.getData());
                        }
                    }
                });
    }

    public void loadMoreComplainType(int page,int parentId) {
        // With pageSize 10, page 3 is sent as 30; the same page argument is scaled by the page
        // size, unlike in complainType.
        RetrofitClient.getInstance().getService(ServiceApi.class).complainType(page*pageSize,pageSize,parentId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<IssueTypeBean>>() {
                    @Override
                    public void onComplete() {

                    }

                    // Failures of a load-more request are ignored as well, so the view gets no
                    // signal that no further page arrived.
                    @Override
                    protected void onError(String code, String message) {

                    }

                    @Override
                    protected void onSuccess(ResponseBase<IssueTypeBean> issueTypeBeanResponseBase) {
                        if (isViewAttached()){
                            getView().getComplainType(issueTypeBeanResponseBase.getData());
                        }
                    }
                });
    }
}
