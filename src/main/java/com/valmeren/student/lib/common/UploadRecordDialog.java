/*
 * Bottom dialog shown after a song has been recorded. Closing dismisses it, and either upload
 * button sends the song's recorded file to recordUpload. The share flag chosen at click time
 * travels into the success callback. That callback dismisses the dialog, then either opens the
 * student share screen with the song's id and name or shows a long toast. The path comes from
 * AudioRecordUtils.getRecordFile, so the upload sends whatever recording was last written for
 * songId.
 */
package com.valmeren.student.lib.common;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valmeren.student.lib.R;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.upLoadRecordBean;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.AudioRecordUtils;
import com.valmeren.student.lib.utils.ToastUtil;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 录音结束后：上传录音，或上传后分享
 */
public class UploadRecordDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept for the toast and for launching the share screen after the upload succeeds.
     */
    private Activity activity;
    private long songId;
    private String songName;

    public UploadRecordDialog(Activity activity, long songId, String songName) {
        super(activity, R.style.BottomDialog);
        this.activity = activity;
        this.songId = songId;
        this.songName = songName;
        setContentView(R.layout.lib_dialog_upload_record);
        ((TextView) findViewById(R.id.tvName)).setText(songName);
        findViewById(R.id.mImg_close).setOnClickListener(this);
        findViewById(R.id.mTv_upload).setOnClickListener(this);
        findViewById(R.id.mTv_uploadOrShare).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click other than the close icon uploads; only mTv_uploadOrShare sets share to true,
        // so mTv_upload uploads without sharing.
        if (v.getId() == R.id.mImg_close) {
            dismiss();
        } else {
            upload(v.getId() == R.id.mTv_uploadOrShare);
        }
    }

    private void upload(final boolean share) {
        File file = new File(AudioRecordUtils.getRecordFile(songId));
        // The whole file becomes the body of the multipart part named "upload", with the file name
        // as its filename, for example 42.m4a for songId 42.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("upload", file.getName(), requestFile);
        // Two plain-text parts go alongside the file: the literal "m4a" and the song id in
        // decimal.
        RequestBody uploadKey = RequestBody.create(MediaType.parse("text/plain"), "m4a");
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(songId));
        // The request runs on the io scheduler and callbacks arrive on the main thread, which
        // onSuccess needs because it dismisses the dialog and starts an activity.
        RetrofitClient.getInstance().getServiceApi().recordUpload(body, uploadKey, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<upLoadRecordBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<upLoadRecordBean> responseBase) {
                        // The dialog is dismissed first on both branches, before the share screen
                        // opens or the toast shows.
                        dismiss();
                        if (share) {
                            Bundle bundle = new Bundle();
                            // isRecord true, together with songId and songName, is what this
                            // dialog hands to the share screen.
                            bundle.putBoolean("isRecord", true);
                            bundle.putInt("songId", (int) songId);
                            bundle.putString("songName", songName);
                            ActivityUtils.openStudentShareActivity(activity, bundle);
                        } else {
                            ToastUtil.customToastLong(activity, "上传成功");
                        }
                    }

                    @Override
                    protected void onError(String errorCode, String errorMsg) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
