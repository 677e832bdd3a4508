/*
 * Sends the video list query and the view, like and share reports for the logged-in student. Each
 * call builds a fresh observable from the shared Retrofit client, runs it on an io thread and
 * delivers on the main thread. Only the list and share calls report back to the view, and each
 * first checks that a view is still attached. List results go to getMasterList, with null standing
 * for failure.
 */
package com.landerix.study.ui.master.presenter;

import android.text.TextUtils;

import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.master.bean.MasterListBean;
import com.landerix.study.ui.master.view.MasterView;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.UserInstance;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the master video list: paging, views, likes and shares (userType 1 = student).
 */
public class MasterPresenter extends BasePresenter<MasterView> {

    /**
     * Rows per request; also the multiplier loadMoreMasterList uses to turn a page index into an
     * offset.
     */
    int pageSize = 10;
    /**
     * Sent with every save, like and share report.
     */
    private int userType = 1;

    private ServiceApi service() {
        return RetrofitClient.getInstance().getService(ServiceApi.class);
    }

    /**
     * Read at each call, so the id follows whatever user is stored at that moment.
     */
    private int userId() {
        return UserInstance.instance.getUserInfo().getStudentInfo().getId();
    }

    /**
     * Passes page through unchanged as the row offset, so a first load with page 0 starts at row
     * 0.
     */
    public void masterList(int page, int searchType, String searchName, int video, int videoType, int courseTypeId) {
        list(page, searchType, searchName, video, videoType, courseTypeId);
    }

    /**
     * page is a page index and is turned into a row offset.
     */
    public void loadMoreMasterList(int page, int searchType, String searchName, int video, int videoType, int courseTypeId) {
        // Page 2 with pageSize 10 becomes offset 20, the first row of the third page.
        list(page * pageSize, searchType, searchName, video, videoType, courseTypeId);
    }

    /**
     * vo.type = video; vo.courseTypeId is sent only when videoType is set (videos of one course
     * type); vo.searchName only when there is search text.
     */
    private void list(int offset, int searchType, String searchName, int video, int videoType, int courseTypeId) {
        boolean noName = TextUtils.isEmpty(searchName);
        Observable<ResponseBase<MasterListBean>> observable;
        // Four endpoint variants: videoType 1 with an empty searchName calls
        // masterListNoSearchName with courseTypeId, while videoType 0 with text calls masterList
        // without it, so courseTypeId is ignored.
        if (videoType != 0) {
            observable = noName ? service().masterListNoSearchName(offset, pageSize, searchType, video, courseTypeId)
                    : service().masterList(offset, pageSize, searchType, searchName, video, courseTypeId);
        } else {
            observable = noName ? service().masterListNoSearchName(offset, pageSize, searchType, video)
                    : service().masterList(offset, pageSize, searchType, searchName, video);
        }
        // The network call runs on the io scheduler; callbacks come on the main thread so they can
        // touch views.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<MasterListBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<MasterListBean> bean) {
                        // The screen may be gone by the time the request finishes; without this
                        // check getView could be used after detach.
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().getMasterList(bean.getData());
                        }
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            // Failure is reported as a null list, so getMasterList has to handle
                            // null as well as an empty page.
                            getView().getMasterList(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Success and error are both ignored, so nothing tells the view whether the view count was
     * stored.
     */
    public void masterSave(int id) {
        service().masterSave(userId(), id, userType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase responseBase) {
                    }

                    @Override
                    protected void onError(String code, String msg) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Also ignores the result; the like flag and counts shown on screen are not reverted if the
     * request fails.
     */
    public void masterLike(int id, boolean like) {
        service().masterLike(userId(), id, userType, like)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase responseBase) {
                    }

                    @Override
                    protected void onError(String code, String msg) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void masterShareSave(int id) {
        service().masterShareSave(userId(), id, userType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase responseBase) {
                        if (isViewAttached()) {
                            // Only a successful share report reaches the view; on error it hears
                            // nothing.
                            getView().getShareSucceed();
                        }
                    }

                    @Override
                    protected void onError(String code, String msg) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
