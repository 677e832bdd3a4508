/*
 * Serves FeedbackView with three calls: uploading an image file as a multipart form, submitting
 * feedback text, and loading feedback types. The upload result and the type list reach the view as
 * data only, while the submit result is passed as the whole response. Only the submit call shows
 * progress. Upload errors are only logged, and type-list errors are dropped.
 */
package com.landerix.study.ui.mine.presenter;

import android.util.Log;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.landerix.study.api.ServiceApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.mine.bean.IssueTypeBean;
import com.landerix.study.ui.mine.bean.PersonagePhotoBean;
import com.landerix.study.ui.mine.view.FeedbackView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {

    /**
     * Builds four parts: the file under form field "upload" with its own name, plus three fixed
     * text values. These are sent in the order file, content type text, path, then folder.
     */
    public void fileUpload(File files) {
        // Fixed values sent as text/plain parts; no caller can change them.
        String path = "complain/";
        String filePath="image/jpeg";
        String folder="img";
        // Wraps the File as the request body; files must not be null, since files.getName() is
        // called below.
        RequestBody requestPart = RequestBody.create(MediaType.parse("image/png"), files);
        RequestBody filePart = RequestBody.create(MediaType.parse("text/plain"), filePath);
        RequestBody pathPart = RequestBody.create(MediaType.parse("text/plain"), path);
        RequestBody folderPart = RequestBody.create(MediaType.parse("text/plain"), folder);
        MultipartBody.Part multipartPart = MultipartBody.Part.createFormData("upload", files.getName(), requestPart);
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .fileUpload(multipartPart, filePart, pathPart, folderPart).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<PersonagePhotoBean>>() {

                    @Override
                    protected void onSuccess(ResponseBase<PersonagePhotoBean> response) {
                        if (isViewAttached()) {
                            Log.i("TAG", "onError: 成功");
                            FeedbackView feedbackView = getView();
                            feedbackView.getFileUpload(response.getData());
                        }
                    }

                    // Failures are only logged; the view is not notified.
                    @Override
                    protected void onError(String errorCode, String errorMessage) {
                        Log.i("TAG", "onError: "+errorMessage);
                    }

                    // Runs the base handling and logs; it does not touch the view.
                    @Override
                    public void onNext(ResponseBase<PersonagePhotoBean> responseBasePersonagePhotoBean) {
                        super.onNext(responseBasePersonagePhotoBean);
                        Log.i("TAG", "onNext: ");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Shows progress before sending the text unchanged. onSuccess does not hide it; hiding happens
     * in onNext and onError.
     */
    public void complainAdvice(String data) {
        if (isViewAttached()) getView().showProgress();
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .complainAdvice(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<ResponseBase>() {

            @Override
            protected void onSuccess(ResponseBase response) {
                if (isViewAttached()) {
                    FeedbackView bindingView = getView();
                    // The full ResponseBase is passed, so the view reads status as well as any
                    // data.
                    bindingView.getComplainAdvice(response);
                }
            }

            @Override
            protected void onError(String errorCode, String errorMessage) {
                if (isViewAttached()) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onNext(ResponseBase response) {
                super.onNext(response);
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
     * 反馈意见
     */
    public void complainType() {
        // The three int arguments are fixed, so only that single set of types is requested.
        RetrofitClient.getInstance().getService(ServiceApi.class)
                .complainType(0,10,1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<ResponseBase<IssueTypeBean>>() {

                    @Override
                    protected void onSuccess(ResponseBase<IssueTypeBean> response) {
                        if (isViewAttached()) {
                            FeedbackView bindingView = getView();
                            bindingView.getComplainType(response.getData());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Errors are dropped, so on failure the view never receives a type list.
                    @Override
                    protected void onError(String errorCode, String errorMessage) {

                    }

                });
    }
}
