/*
 * Lists the device's videos from the media store, newest first, in a grid with a thumbnail and an
 * mm:ss length each. Tapping a video within the minute limit returns its path with result code 11;
 * a longer one only shows a toast. Tapping the record view opens VideoRecorderActivity, and a
 * successful recording's path is passed back with result code 123. onCreate fills paths and
 * durations in step before the adapter is attached, and both the adapter and the click listener
 * read them by the same position.
 */
package com.valmeren.student.lib.video;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valmeren.student.lib.R;
import com.valmeren.student.lib.video.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 本地视频：列出手机里的视频，选中的返回 resultCode 11 + "video_path"；
 * 也可去拍摄，拍好的返回 resultCode 123 + "path"。时长上限为 STUDENT_VIDEO_TIME 分钟。
 */
public class VideoLocalAllActivity extends AppCompatActivity {
    /**
     * Request code that onActivityResult matches to tell the recorder's answer apart.
     */
    private static final int REQUEST_RECORD = 1;
    /**
     * File paths from the DATA column; index i here belongs to index i in durations.
     */
    private final List<String> paths = new ArrayList<>();
    /**
     * Lengths in milliseconds from the DURATION column, kept in the same order as paths.
     */
    private final List<Long> durations = new ArrayList<>();
    /**
     * Limit in minutes from the STUDENT_VIDEO_TIME extra, 1 when the extra is absent; it is also
     * handed on to the recorder.
     */
    private int videoTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_activity_video_local_all);
        videoTime = getIntent().getIntExtra("STUDENT_VIDEO_TIME", 1);
        ((TextView) findViewById(R.id.mTitleTv)).setText("本地视频");
        findViewById(R.id.mBtnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.video_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoLocalAllActivity.this, VideoRecorderActivity.class);
                intent.putExtra("STUDENT_VIDEO_TIME", videoTime);
                startActivityForResult(intent, REQUEST_RECORD);
            }
        });
        // The projection puts DATA first and DURATION second, which is why the loop reads column 0
        // as the path and column 1 as the length; DATE_ADDED DESC puts the newest video at
        // position 0.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION}, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC");
        // With a null cursor both lists stay empty and the grid shows no items.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
                durations.add(cursor.getLong(1));
            }
            cursor.close();
        }
        GridView gridView = findViewById(R.id.video_gridview);
        gridView.setAdapter(new VideoGridAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The minute limit is turned into milliseconds, with 1000L keeping the product a
                // long. For example, videoTime 3 gives 180000 ms, so a 185000 ms video only shows
                // the toast, while one of exactly 180000 ms is returned.
                if (durations.get(position) > videoTime * 60 * 1000L) {
                    ToastUtil.show(VideoLocalAllActivity.this, "视频时长不能超过" + videoTime + "分钟");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("video_path", paths.get(position));
                // Code 11 with video_path marks a picked file, kept apart from 123, which is used
                // for a new recording.
                setResult(11, intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK answer to the record request is passed on; a cancelled recording leaves this
        // list open.
        if (requestCode == REQUEST_RECORD && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            // The recorder's path extra is copied under the same key into a fresh result intent.
            intent.putExtra("path", data.getStringExtra("path"));
            setResult(123, intent);
            finish();
        }
    }

    /**
     * Grid adapter over the activity's two lists; the item id is simply the position.
     */
    private class VideoGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused, so the layout is inflated only for cells the grid has not
            // created yet.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_item_video_local, parent, false);
            }
            // Glide builds the thumbnail from the video file itself, addressed as a file Uri.
            Glide.with(VideoLocalAllActivity.this).load(Uri.fromFile(new File(paths.get(position))))
                    .into((ImageView) convertView.findViewById(R.id.video_thumb));
            // Milliseconds are cut down to whole seconds before formatting. For example, 125000 ms
            // gives 125 s and shows "02:05". Minutes are not capped at 59, so 3725 s shows
            // "62:05".
            long seconds = durations.get(position) / 1000;
            ((TextView) convertView.findViewById(R.id.video_duration))
                    .setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
            return convertView;
        }
    }
}
