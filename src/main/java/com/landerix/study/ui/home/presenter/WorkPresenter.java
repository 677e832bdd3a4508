/*
 * Requests the homework list in pages of ten, on the IO scheduler with results on the main thread.
 * Each page goes to the attached WorkView through getWorkList. getHomeWork takes a record offset
 * directly, while getLoadMoreHomeWork converts a page number into one.
 */
package com.landerix.study.ui.home.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.home.bean.WorkBean;
import com.landerix.study.ui.home.view.WorkView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WorkPresenter extends BasePresenter<WorkView> {

    /**
     * 作品分页
     */
    int pageSize = 10;

    /**
     * 作品
     *
     * @param start       开始条数
     */
    public void getHomeWork(int start) {
        // start is a record offset sent as is. Neither method shows progress, and success does not
        // hide it; only an error does.
        RetrofitClient.getInstance().getService(ServiceApi.class).homework(start,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<WorkBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<WorkBean> response) {
                        if (isViewAttached()) {
                            getView().getWorkList(response.getData());
                        }
                    }

                    @Override
                    protected void onError(String errorCode, String errorMessage) {
                        // On failure the view is only told to hide progress; no error details
                        // reach it.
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
     * 作品 加载更多
     *
     * @param page       加载的页数
     */
    public void getLoadMoreHomeWork(int page) {
        // The page number times pageSize gives the offset: page 1 starts at record 10 and page 3
        // at record 30.
        int start = page * pageSize;
        RetrofitClient.getInstance().getService(ServiceApi.class).homework(start,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<WorkBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<WorkBean> response) {
                        if (isViewAttached()) {
                            getView().getWorkList(response.getData());
                        }
                    }

                    @Override
                    protected void onError(String errorCode, String errorMessage) {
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
