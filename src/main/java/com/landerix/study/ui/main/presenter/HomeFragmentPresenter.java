/*
 * Drives the home screen: it fetches the unread message count, banners, user profile, app version
 * data and the home course id, and posts the app update map. Each method sends one request on an
 * I/O thread. On the Android main thread it passes the response data to the matching
 * HomeFragmentView method if the view is still attached. No method shows or hides progress, and
 * onError is empty in each, so failures do not reach the view. The methods share no state and can
 * be called in any order.
 */
package com.landerix.study.ui.main.presenter;

import com.valmeren.student.lib.beans.HomeCourseBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.UserInfo;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.main.bean.ResponseHomeBanner;
import com.landerix.study.ui.main.bean.ResponseMessageRead;
import com.landerix.study.ui.main.view.HomeFragmentView;
import com.landerix.study.ui.mine.bean.VersionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class HomeFragmentPresenter extends BasePresenter<HomeFragmentView> {

    /**
     * Asks for the unread message count of studentId and hands the ResponseMessageRead data to
     * getMessageNum.
     */
    public void getMessageNum(long studentId){
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .findUnReadCount(studentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<ResponseMessageRead>>() {
                    @Override
                    protected void onSuccess(ResponseBase<ResponseMessageRead> t) {
                        // Responses can outlive the view, so data is delivered only while
                        // isViewAttached reports true.
                        if (isViewAttached()){
                            getView().getMessageNum(t.getData());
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

    /**
     * bannerType and bannerMobile go to the homeBanner endpoint unchanged. The view gets the whole
     * ResponseHomeBanner payload.
     */
    public void getHomeBanner(int bannerType,int bannerMobile){
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .homeBanner(bannerType,bannerMobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<ResponseHomeBanner>>() {
                    @Override
                    protected void onSuccess(ResponseBase<ResponseHomeBanner> t) {
                        if (isViewAttached()){
                            getView().getHomeBanner(t.getData());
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

    /**
     * Passes no arguments to the getUserInfo endpoint. The UserInfo payload goes to the view's
     * getUserInfo.
     */
    public void getUserInfo() {
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<UserInfo>>() {
                    @Override
                    protected void onSuccess(ResponseBase<UserInfo> t) {
                        if (isViewAttached()){
                            getView().getUserInfo(t.getData());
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

    public void versionManager() {
        // Sends three fixed integer arguments to versionManager. The resulting VersionBean is
        // handed to getVersionManager for the view to act on.
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .versionManager(0,1,2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<VersionBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<VersionBean> t) {
                        if (isViewAttached()){
                            getView().getVersionManager(t.getData());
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


    /**
     * The map is forwarded to updateForApp as is. The subscriber uses the raw ResponseBase type
     * and every callback is empty, so the caller gets no result back.
     */
    public void updateForApp(Map<String,String> map) {
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .updateForApp(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase t) {

                    }

                    @Override
                    protected void onError(String code, String message) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getHomeCourseId() {
        // The simple name ServiceApi is bound by the import to com.landerix.study.api.ServiceApi.
        // The library's interface of the same name, which declares getHomeCourseId, must therefore
        // be written out in full.
        RetrofitClient.getInstance().getService(com.valmeren.student.lib.retrofit.ServiceApi.class)
                .getHomeCourseId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<HomeCourseBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<HomeCourseBean> t) {
                        if (isViewAttached()){
                            // Delivers the HomeCourseBean to getHomeCourseId only while the view
                            // is attached.
                            getView().getHomeCourseId(t.getData());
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
