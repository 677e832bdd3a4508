/*
 * Reads the student's profile and uploads a new portrait image for the PersonageView.
 * checkStudentInfo is a plain fetch that shows no progress and ignores failure. headUpload shows
 * progress and sends one multipart call: a file part plus three plain-text fields. It hides
 * progress on every callback and hands the whole response, not just its data, to getHeadUpload.
 */
package com.landerix.study.ui.mine.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.mine.bean.PersonageBean;
import com.landerix.study.ui.mine.bean.PersonagePhotoBean;
import com.landerix.study.ui.mine.view.PersonageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonagePresenter extends BasePresenter<PersonageView> {
    //获取学生个人信息
    public void checkStudentInfo(){
        RetrofitClient.getInstance().getService(ServiceApi.class).checkStudentInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<PersonageBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<PersonageBean> base) {
                        if (isViewAttached()){
                            getView().getStudentInfo(base.getData());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Failure is ignored, so the view keeps whatever profile it showed before.
                    @Override
                    protected void onError(String code, String message) {

                    }
                });
    }
    //上传图片
    public void headUpload(File headFile) {
        // Progress is shown before the request is built; each callback below hides it again.
        if (isViewAttached()){
            getView().showProgress();
        }
        // The file body is typed image/png and wraps headFile itself; OkHttp reads the file when
        // the body is written.
        RequestBody file=RequestBody.create(MediaType.parse("image/png"),headFile);
        // The part is named upload, and the multipart file name is headFile's own name.
        MultipartBody.Part fileFrom=MultipartBody.Part.createFormData("upload",headFile.getName(),file);
        // The other three parts are plain-text form values, passed to headUpload on ServiceApi in
        // this order: a content type string, a path-like prefix and a label.
        RequestBody jpeg=RequestBody.create(MediaType.parse("text/plain"),"image/jpeg");
        final RequestBody portait = RequestBody.create(MediaType.parse("text/plain"), "studentPortrait/");
        final RequestBody head = RequestBody.create(MediaType.parse("text/plain"), "img");
       RetrofitClient.getInstance().getService(ServiceApi.class).headUpload(fileFrom,jpeg,portait,head)
               .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
               .subscribe(new BaseSubscriber<ResponseBase<PersonagePhotoBean>>() {
                   @Override
                   protected void onSuccess(ResponseBase<PersonagePhotoBean> base) {
                       if (isViewAttached()){
                           getView().hideProgress();
                           // The whole ResponseBase goes to the view, unlike checkStudentInfo,
                           // which passes only getData().
                           getView().getHeadUpload(base);
                       }
                   }

                   // The error code and message are dropped; the view only sees progress hidden.
                   @Override
                   protected void onError(String code, String message) {
                       if (isViewAttached()){
                           getView().hideProgress();
                       }
                   }

                   @Override
                   public void onComplete() {

                   }

                   // Hides progress again after the base onNext handling, in addition to
                   // onSuccess.
                   @Override
                   public void onNext(ResponseBase<PersonagePhotoBean> base) {
                       super.onNext(base);
                       if (isViewAttached()){
                           getView().hideProgress();
                       }
                   }
               });
    }
}
