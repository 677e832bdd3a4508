/*
 * Sends the video screen's network requests through the shared Retrofit service and reports back
 * to a VideoView. Each call runs on an IO thread and delivers on the Android main thread, so
 * callbacks may touch views directly. The user id and user type are fixed at construction from the
 * student profile or the stored teacher id. The id is sent with like, view and share requests, and
 * the type with likes and shares. Only list and share requests notify the view; replies to like
 * and view-count requests are ignored.
 */
package com.valmeren.student.lib.biz.practice.search.fragment;

import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.biz.practice.search.bean.VideoBean;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.retrofit.ServiceApi;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.UserInstance;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VideoPresenter {
    private VideoView view;
    /**
     * Offsets are computed from this size, and the fragment's page count also divides by ten.
     */
    int pageSize = 10;
    String userId;
    /**
     * 1 for a student, 2 for a teacher; sent with like and share requests.
     */
    private int shareUserType = 1;

    public VideoPresenter(VideoView view,boolean isStudent) {
        this.view = view;
        if(isStudent){
            shareUserType=1;
            // A student's id comes from the logged-in user; a teacher's id comes from stored
            // preferences and is null if no "TEACHER_ID" has been stored.
            userId= UserInstance.instance.getUserInfo().getStudentInfo().getId()+"";
        }else{
            shareUserType=2;
            userId= EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getString("TEACHER_ID", null);
        }
    }

    /**
     * 获取视频列表
     *
     * @param keyType  查询类型 1.按页码查询，2.按曲目查询
     */
    public void getVideoList(int currentPage, String courseTypeId,String textbookId, String keyWord,int keyType) {
        // Converts the page index to a row offset: page 2 with size 10 starts at row 20.
        int offset = currentPage * pageSize;
        RetrofitClient.getInstance().getService(ServiceApi.class).getVideos(offset, pageSize, courseTypeId,textbookId, keyWord, keyType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<VideoBean>>() {
                    @Override
                    public void onComplete() {
                    }

                    // A failure passes no data, so the view only stops its spinners and keeps
                    // its list.
                    @Override
                    protected void onError(String errPsw, String message) {
                        if(view!=null){
                            view.getVideoList(null);
                        }
                    }

                    @Override
                    protected void onSuccess(ResponseBase<VideoBean> responseBase) {
                        if(view!=null){
                            // Passes the payload on unchanged; the fragment treats null as a
                            // failed request.
                            view.getVideoList(responseBase.getData());
                        }
                    }
                });

    }

    /**
     * 收藏/取消收藏大师
     */
    public void masterLike(int masterId, boolean like) {

        // Fire and forget: the fragment has already changed the icon and count, and no reply or
        // error reaches it.
        RetrofitClient.getInstance().getService(ServiceApi.class).masterLike(userId,masterId,
                shareUserType,like)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {

                    @Override
                    protected void onSuccess(ResponseBase responseBase) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    protected void onError(String errPsw, String message) {
                    }
                });
    }

    public void masterSave(int masterId) {
        // Records one view; the reply is ignored, and the fragment has already raised the count it
        // shows.
        RetrofitClient.getInstance().getService(ServiceApi.class).masterSave(userId, masterId,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(String errPsw, String message) {

                    }

                    @Override
                    protected void onSuccess(ResponseBase responseBase) {

                    }
                });

    }

    /**
     * 分享
     */
    public void masterShareSave(int masterId) {
        // Unlike the other writes, success is reported back, so the share count goes up only after
        // the server accepts the share.
        RetrofitClient.getInstance().getService(ServiceApi.class).masterShareSave(userId, masterId, shareUserType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(String errPsw, String message) {

                    }

                    @Override
                    protected void onSuccess(ResponseBase responseBase) {
                        if(view!=null){
                            view.getShareSucceed();
                        }
                    }
                });
    }

}
