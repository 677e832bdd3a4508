/*
 * Shows how much space cached song files and recorded-audio files use, and lets the user delete
 * either group. initData fills the size label for each group and the combined total from
 * LibFileUtils. Each delete button clears its group, re-reads that group's size and recomputes the
 * total, so every label matches what is left on disk.
 */
package com.landerix.study.ui.mine.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.utils.LibFileUtils;
import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.base.BasePresenter;

public class ClearCacheActivity extends BaseMvpActivity {

    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mClear_Liner)
    LinearLayout mClearLiner;
    @BindView(R.id.mClear_music_delte)
    ImageButton mClearMusicDelte;
    @BindView(R.id.mClear_record_delete)
    ImageButton mClearRecordDelete;
    @BindView(R.id.mClear_number_tv)
    TextView mClearNumberTv;
    @BindView(R.id.mClear_number_mb)
    TextView mClearNumberMb;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mClear_music_num_tv)
    TextView mClearMusicNumTv;
    @BindView(R.id.mClear_record_num_tv)
    TextView mClearRecordNumTv;


    /**
     * The total is filled first, then the two per-group labels. Each figure is the string
     * LibFileUtils returns, shown as is.
     */
    @Override
    protected void initData() {

        flieSum();
        mClearMusicNumTv.setText(LibFileUtils.getSongSize(this));
        mClearRecordNumTv.setText(LibFileUtils.getRecordAudioSize(this));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {
        setStatus();
        mSeriesNoSale.setText("清理文件");

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_clear_cache);
    }

    /**
     * The screen has no presenter; all of its work goes through LibFileUtils directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @OnClick({R.id.mGobackImg, R.id.mClear_music_delte, R.id.mClear_record_delete})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.mGobackImg:
                finish();
                break;
            // Clearing runs before the size is read again, so the label and the total show what
            // remains after the deletion.
            case R.id.mClear_music_delte:
                LibFileUtils.clearSong(this);
                mClearMusicNumTv.setText(LibFileUtils.getSongSize(this));
                flieSum();
                break;
            case R.id.mClear_record_delete:
                LibFileUtils.clearRecordAudio(this);
                mClearRecordNumTv.setText(LibFileUtils.getRecordAudioSize(this));
                flieSum();
                break;
        }
    }

    /**
     * Splits the formatted total into a number and a unit for two separate text views. Units are
     * tested largest first: G, then M, then K, otherwise plain B. The number is everything before
     * the first unit letter found. For a value such as "12.5MB" the G test fails and M matches at
     * index 4, so the number view shows "12.5" and the unit view shows "MB".
     */
    private void flieSum() {
        String fileSum = LibFileUtils.getFileSum(this);
        if (fileSum.contains("G")) {
            String num = fileSum.substring(0, fileSum.indexOf("G"));
            mClearNumberTv.setText(num);
            mClearNumberMb.setText("GB");
        } else if (fileSum.contains("M")) {
            String num = fileSum.substring(0, fileSum.indexOf("M"));
            mClearNumberTv.setText(num);
            mClearNumberMb.setText("MB");
        } else if (fileSum.contains("K")) {
            String num = fileSum.substring(0, fileSum.indexOf("K"));
            mClearNumberTv.setText(num);
            mClearNumberMb.setText("KB");
        } else {
            String num = fileSum.substring(0, fileSum.indexOf("B"));
            mClearNumberTv.setText(num);
            mClearNumberMb.setText("B");
        }
    }

}
