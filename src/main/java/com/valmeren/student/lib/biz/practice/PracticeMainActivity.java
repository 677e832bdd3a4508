/*
 * Shows one practice song on the player inherited from PracticeBaseActivity and adds a social row
 * of share, like and collect counts, a first-run prompt overlay and a more menu. The overrides
 * supply this screen's layout, icons and progress colour to the base class. The social row stays
 * hidden until loadSongFinish; after that, showSocial redraws it from the entity in songDetail.
 * Like, collect and a returning share each change that entity first and then redraw, so the
 * checkboxes and counts follow the entity.
 */
package com.valmeren.student.lib.biz.practice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeren.student.lib.R;
import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.beans.FavouriteBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.SongDetailBean;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.UserInstance;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 练习主页：播放练习歌曲，点赞、收藏、分享，提示层和更多菜单，去录音练习。
 */
public class PracticeMainActivity extends PracticeBaseActivity {
    FrameLayout framePrompt;
    ImageView ivPrompt;
    LinearLayout llMore;
    FrameLayout frameMore;
    ImageView mImgShare;
    TextView mCekeckShareNumTv;
    CheckBox mCekeckLike;
    TextView mCekeckLikeNumTv;
    CheckBox mCekeckCollect;
    TextView mCekeckCollectNumTv;
    LinearLayout mShareLinear;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShareLinear.setVisibility(View.GONE);
        // The prompt overlay shows until onClickPrompt has stored practicePrompt as true; after
        // that it stays hidden on every later launch.
        framePrompt.setVisibility(EasySharePreference.getPrefInstance(this).getBoolean("practicePrompt", false) ? View.GONE : View.VISIBLE);
        frameMore.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ShareActivity sets "isShare" when a song share starts
        if (songDetail != null && EasySharePreference.getPrefInstance(this).getBoolean("isShare", false)) {
            // The flag is cleared before counting, so the next resume does not add the same share
            // again. The count is raised only locally, for example from 3 to 4, without asking the
            // server.
            EasySharePreference.getEditorInstance(this).putBoolean("isShare", false).apply();
            SongDetailBean.EntityBean entity = songDetail.getEntity();
            entity.setShareNum(entity.getShareNum() + 1);
            showSocial();
        }
    }

    @Override
    int getLayoutId() {
        return R.layout.lib_practice_main_activity;
    }

    @Override
    int getPlayingIcon() {
        return R.drawable.button_playing;
    }

    @Override
    int getPausedIcon() {
        return R.drawable.selector_voice_pause;
    }

    @Override
    int getZhuZouIcon() {
        // Each checkbox icon has a student and a teacher variant, chosen by isStudent.
        return isStudent ? R.drawable.selector_zhuzou_checkbox_bg : R.drawable.selector_zhuzou_checkbox_bg_teacher;
    }

    @Override
    int getZhuZou1Icon() {
        return isStudent ? R.drawable.selector_zhuzou1_checkbox_bg : R.drawable.selector_zhuzou1_checkbox_bg_teacher;
    }

    @Override
    int getZhuZou2Icon() {
        return isStudent ? R.drawable.selector_zhuzou2_checkbox_bg : R.drawable.selector_zhuzou2_checkbox_bg_teacher;
    }

    @Override
    int getBznZouIcon() {
        return isStudent ? R.drawable.selector_banzou_checkbox_bg : R.drawable.selector_banzou_checkbox_bg_teacher;
    }

    @Override
    int getProgressColor() {
        return Color.parseColor("#24b200");
    }

    @Override
    String getSelfRecordAudioPath() {
        return null;
    }

    @Override
    void loadSongFinish() {
        // The social row was hidden in onCreate; it is shown and filled here.
        mShareLinear.setVisibility(View.VISIBLE);
        showSocial();
    }

    private void showSocial() {
        // Needs songDetail to be non-null. Collected is derived from the favourite id: 12 checks
        // the box, while 0 leaves it clear.
        SongDetailBean.EntityBean entity = songDetail.getEntity();
        mCekeckShareNumTv.setText(String.valueOf(entity.getShareNum()));
        mCekeckLike.setChecked(entity.isYesLike());
        mCekeckLikeNumTv.setText(String.valueOf(entity.getLikeNum()));
        mCekeckCollect.setChecked(entity.getFavouriteId() > 0);
        mCekeckCollectNumTv.setText(String.valueOf(entity.getFavouriteNum()));
    }

    @Override
    void onPlayFinish() {
        finishRecordAndGetScore();
        resetAudioPlayer();
    }

    @Override
    void onClickRecording() {
        // Scoring and resetting the player come first, then the recording screen starts with a
        // copy of this screen's extras.
        finishRecordAndGetScore();
        resetAudioPlayer();
        Intent intent = new Intent(this, PracticeRecordMainActivity.class);
        intent.putExtras(getIntent().getExtras());
        startActivity(intent);
    }

    @Override
    boolean isRecordingView() {
        return false;
    }

    @Override
    boolean autoStart() {
        return true;
    }

    void onClickPrompt() {
        framePrompt.setVisibility(View.GONE);
        EasySharePreference.getEditorInstance(this).putBoolean("practicePrompt", true).apply();
    }

    void onClickMore() {
        frameMore.setVisibility(frameMore.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void shareOnClikc() {
        // Does nothing until songDetail is loaded; the share screen is chosen by role and receives
        // the song id, name and singer.
        if (songDetail == null) return;
        Bundle bundle = new Bundle();
        bundle.putInt("songId", (int) songId);
        bundle.putString("songName", songDetail.getEntity().getName());
        bundle.putString("singerName", songDetail.getEntity().getSinger());
        bundle.putInt("shareType", 0);
        if (isStudent) {
            ActivityUtils.openStudentShareActivity(this, bundle);
        } else {
            ActivityUtils.openTeacherShareActivity(this, bundle);
        }
    }

    void likeOnClikc() {
        if (songDetail == null) {
            // The click has already toggled the checkbox, so with no song loaded it is flipped
            // back; otherwise its new checked state is sent as the wanted like state.
            mCekeckLike.setChecked(!mCekeckLike.isChecked());
            return;
        }
        final boolean like = mCekeckLike.isChecked();
        // Students use the id from the logged-in user's student info; teachers use the TEACHER_ID
        // preference parsed as an integer, with "0" when it is absent. The last request argument
        // is 1 for a student and 2 for a teacher.
        Integer userId = isStudent ? UserInstance.instance.getUserInfo().getStudentInfo().getId()
                : Integer.valueOf(EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getString("TEACHER_ID", "0"));
        RetrofitClient.getInstance().getServiceApi().likeOrCancelLike(userId, (int) songId, like, isStudent ? 1 : 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase responseBase) {
                        // Returns early when the checkbox field is null, so a reply arriving after
                        // the views are released changes nothing. Otherwise the count moves by
                        // one, so 5 likes become 6 on like and 4 on unlike.
                        if (mCekeckLike == null) return;
                        SongDetailBean.EntityBean entity = songDetail.getEntity();
                        entity.setYesLike(like);
                        entity.setLikeNum(entity.getLikeNum() + (like ? 1 : -1));
                        showSocial();
                    }

                    @Override
                    protected void onError(String errorCode, String errorMsg) {
                        // Redrawing from the unchanged entity puts the checkbox back to its state
                        // before the click.
                        if (mCekeckLike != null) showSocial();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    void collectOnClikc() {
        onClickFavourite();
    }

    /**
     * 收藏/取消收藏（Favourite_SaveOrDelete），完成后重新取歌曲详情以拿到新的收藏 id 和数量
     */
    void onClickFavourite() {
        if (songDetail == null) {
            // As with like, the click already toggled the box, so without a loaded song it is
            // flipped back.
            mCekeckCollect.setChecked(!mCekeckCollect.isChecked());
            return;
        }
        int favouriteId = songDetail.getEntity().getFavouriteId();
        // A positive favourite id means the song is already collected, so the click removes it; an
        // id of 0 or less adds it.
        Observable<ResponseBase<FavouriteBean>> observable = favouriteId > 0
                ? RetrofitClient.getInstance().getServiceApi().removeFavourite(songId, favouriteId)
                : RetrofitClient.getInstance().getServiceApi().addFavourite(songId);
        // The favourite reply itself is not read; its success only triggers a fresh song detail
        // fetch, whose entity carries the new favourite id and count.
        observable.flatMap(new Function<ResponseBase<FavouriteBean>, Observable<ResponseBase<SongDetailBean>>>() {
            @Override
            public Observable<ResponseBase<SongDetailBean>> apply(ResponseBase<FavouriteBean> responseBase) {
                return RetrofitClient.getInstance().getServiceApi().getSongDetail(songId, isStudent ? "1" : "2", homeworkId);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<SongDetailBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<SongDetailBean> responseBase) {
                        if (mCekeckCollect == null) return;
                        // Only the entity is replaced, so the rest of songDetail stays as first
                        // loaded.
                        songDetail.setEntity(responseBase.getData().getEntity());
                        showSocial();
                    }

                    @Override
                    protected void onError(String errorCode, String errorMsg) {
                        // If either call fails, the old entity is redrawn, undoing the checkbox
                        // toggle.
                        if (mCekeckCollect != null) showSocial();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    void onClickMoreItemSongDetail(View view) {
        // Each more-menu item closes the menu before navigating, so the menu is hidden when the
        // user comes back.
        frameMore.setVisibility(View.GONE);
        ActivityUtils.openPracticeSongDetail(this, songId);
    }

    void onClickMoreItemBackToHome(View view) {
        frameMore.setVisibility(View.GONE);
        if (isStudent) {
            ActivityUtils.openStudentMainActivity(this);
        } else {
            ActivityUtils.openTeacherMainActivity(this, new Bundle());
        }
    }

    void onClickMoreItemPracticeHistory(View view) {
        frameMore.setVisibility(View.GONE);
        ActivityUtils.openPracticeHistory(this, isStudent);
    }

    void onClickMoreItemMyCollected(View view) {
        frameMore.setVisibility(View.GONE);
        ActivityUtils.openPracticeCollected(this, isStudent);
    }
}
