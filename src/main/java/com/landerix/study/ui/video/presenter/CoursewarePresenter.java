/*
 * Fetches a courseware list by id through the Retrofit service and passes the response to the
 * attached CoursewareView together with a page index to select. The request runs on the io
 * scheduler and its result arrives on the Android main thread, so the view is touched only there.
 */
package com.landerix.study.ui.video.presenter;

import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.retrofit.SonznBaseSubscriber;
import com.landerix.study.api.SonznApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.video.view.CoursewareView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CoursewarePresenter extends BasePresenter<CoursewareView> {

    /**
     * Overload for callers with no page preference; it passes -1 as the selected page index.
     */
    public void getCoursewareList(int id ){
        this.getCoursewareList(id,-1);
    }
    public void getCoursewareList(int id,int selectPageIndex) {
        RetrofitClient.getInstance().getService(SonznApi.class).getCoursewareList(id)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new SonznBaseSubscriber<SonznResponseBase>()
                {
                    @Override
                    protected void onSuccess(SonznResponseBase result) {
                        // The view may detach while the request is in flight, so both callbacks
                        // check first. On error the view only has its progress hidden and receives
                        // no other notice.
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().getCoursewareList(result,selectPageIndex);
                        }
                    }

                    @Override
                    protected void onError(String code, String err) {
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
