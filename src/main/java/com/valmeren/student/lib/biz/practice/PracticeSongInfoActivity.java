/*
 * Shows one song's details. onCreate binds the views, shows a loading dialog and requests the song
 * by the long "id" extra on an IO thread, handling the result on the main thread. On success the
 * name, singer and textbook fill three text views; on error or completion the dialog is dismissed.
 * onDestroy dismisses the dialog and unbinds the views, which nulls the fields the callbacks
 * check.
 */
package com.valmeren.student.lib.biz.practice;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valmeren.student.lib.R;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.SongInfoBean;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 歌曲详情（练习页“更多”里的歌曲详情）：按 id 加载歌曲信息，显示歌名、演唱和所属教材。
 */
public class PracticeSongInfoActivity extends AppCompatActivity {
    ImageButton libButtonBack;
    TextView libToolBarTitle;
    TextView tvName;
    TextView tvSinger;
    TextView tvTextBook;

    private ProgressDialog progressDialog;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_practice_song_info_activity);
        unbinder = ButterKnife.bind(this);
        libToolBarTitle.setText("歌曲详情");
        progressDialog = ProgressDialog.show(this, null, "加载中...");
        // A missing "id" extra requests id 0.
        RetrofitClient.getInstance().getServiceApi().getSongInfo(getIntent().getLongExtra("id", 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<SongInfoBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<SongInfoBean> responseBase) {
                        // Once onDestroy has unbound the views this field is null, so a late
                        // response is dropped instead of writing to cleared views.
                        if (tvName == null) return;
                        SongInfoBean info = responseBase.getData();
                        tvName.setText(info.getName());
                        tvSinger.setText("演唱：" + info.getSinger());
                        tvTextBook.setText("教材：" + info.getTextBookName());
                    }

                    @Override
                    protected void onError(String errorCode, String errorMsg) {
                        // On failure the dialog closes here. After a success it closes in
                        // onComplete, not in onSuccess.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();
                    }
                });
    }

    void onClickBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        unbinder.unbind();
        super.onDestroy();
    }
}
