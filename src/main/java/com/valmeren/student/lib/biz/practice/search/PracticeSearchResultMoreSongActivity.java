/*
 * Hosts a textbook's song list and video list as two fragments in one container and switches
 * between them by hiding one and showing the other. The role extra picks the student or teacher
 * fragment classes and decides whether the search bar appears. Teachers toggle the search key
 * between page number and song name and search the visible tab. The opening tab comes from the
 * shared location_video flag, and a fragment can call selectVideoState to move to the video tab.
 */
package com.valmeren.student.lib.biz.practice.search;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valmeren.student.lib.R;
import com.valmeren.student.lib.biz.practice.search.fragment.SongFragment;
import com.valmeren.student.lib.biz.practice.search.fragment.TeacherSongFragment;
import com.valmeren.student.lib.biz.practice.search.fragment.TeacherVideoFragment;
import com.valmeren.student.lib.biz.practice.search.fragment.VideoFragment;
import com.valmeren.student.lib.utils.KeyboardUtils;
import com.valmeren.student.lib.utils.LibObjectPool;

/**
 * 更多乐曲：一本课本的单曲和视频两个标签页。老师用顶部搜索栏（页码/曲名）搜索当前标签页。
 */
public class PracticeSearchResultMoreSongActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView tvSingleSongCount;
    private TextView tvVideoCount;
    private TextView tvKey;
    private EditText mSearchView;
    private Fragment songFragment;
    private Fragment videoFragment;
    /**
     * Records which tab is showing; only showTab sets it, and the search button reads it.
     */
    private boolean isVideo;
    /**
     * false searches by page number, true by song name.
     */
    private boolean isQuMu;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_practice_search_result_more_song_activity);
        Bundle extras = getIntent().getExtras();
        int textbookId = extras.getInt("tbid");
        String textbookName = extras.getString("tbName");
        boolean isStudent = extras.getBoolean("isStudent", true);
        String courseTypeId = extras.getString("courseTypeId");

        ((TextView) findViewById(R.id.libToolBarTitle)).setText(textbookName);
        tvSingleSongCount = findViewById(R.id.tvSingleSongCount);
        tvVideoCount = findViewById(R.id.tvVideoCount);
        tvKey = findViewById(R.id.tvKey);
        mSearchView = findViewById(R.id.mSearch_view);
        findViewById(R.id.libButtonBack).setOnClickListener(this);
        tvSingleSongCount.setOnClickListener(this);
        tvVideoCount.setOnClickListener(this);
        tvKey.setOnClickListener(this);
        findViewById(R.id.mSearch_img).setOnClickListener(this);
        findViewById(R.id.mSearch_frame).setVisibility(isStudent ? View.GONE : View.VISIBLE);

        // On recreation the fragment manager has already restored both fragments, so they are
        // looked up by tag instead of being built again.
        if (savedInstanceState != null) {
            songFragment = getSupportFragmentManager().findFragmentByTag("song");
            videoFragment = getSupportFragmentManager().findFragmentByTag("video");
        } else if (isStudent) {
            songFragment = SongFragment.getFragment(0, null, null, textbookId, textbookName, true, true, 0);
            videoFragment = VideoFragment.getFragment(textbookId, true, courseTypeId, null);
        } else {
            songFragment = TeacherSongFragment.getFragment(0, null, null, textbookId, textbookName, false, true, 0);
            videoFragment = TeacherVideoFragment.getFragment(textbookId, false, courseTypeId, null);
        }
        // Adding only on a fresh start keeps a restored activity from stacking a second pair of
        // fragments in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.host_fragment, songFragment, "song")
                    .add(R.id.host_fragment, videoFragment, "video")
                    .hide(videoFragment)
                    .commit();
        }
        // The video tab opens first only when the flag holds Boolean TRUE; null or any other value
        // opens the song tab.
        showTab(Boolean.TRUE.equals(LibObjectPool.getInstance().get("location_video")));
    }

    /**
     * 单曲列表为空时转到视频页
     */
    public void selectVideoState() {
        showTab(true);
    }

    private void showTab(boolean video) {
        isVideo = video;
        tvSingleSongCount.setTextColor(Color.parseColor(video ? "#666666" : "#00B6FF"));
        tvVideoCount.setTextColor(Color.parseColor(video ? "#00B6FF" : "#666666"));
        // State loss is allowed so that a tab switch requested after the state is saved, for
        // example through selectVideoState, does not throw.
        getSupportFragmentManager().beginTransaction()
                .hide(video ? songFragment : videoFragment)
                .show(video ? videoFragment : songFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.libButtonBack) {
            finish();
        } else if (id == R.id.tvSingleSongCount) {
            showTab(false);
        } else if (id == R.id.tvVideoCount) {
            showTab(true);
        } else if (id == R.id.tvKey) {
            isQuMu = !isQuMu;
            tvKey.setText(isQuMu ? "曲名" : "页码");
            mSearchView.setInputType(isQuMu ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER);
            // Clears the box so text typed under one key type is not reused under the other.
            mSearchView.setText("");
        } else if (id == R.id.mSearch_img) {
            KeyboardUtils.hideSoftInput(this);
            String content = mSearchView.getText().toString().trim();
            // The casts expect the teacher fragments, which are created only when isStudent is
            // false; the search bar is hidden for students.
            if (isVideo) {
                ((TeacherVideoFragment) videoFragment).videoSearch(content, isQuMu);
            } else {
                ((TeacherSongFragment) songFragment).songSearch(content, isQuMu);
            }
        }
    }
}
