/*
 * Shows a list of pictures in a swipeable pager inside a dialog, with a "current / total" counter,
 * left and right arrow buttons and a close button. The pager's page-change callback is the only
 * writer of currentPosition, and the arrow buttons read it to step one page at a time, so counter
 * and arrows stay in step with swipes.
 */
package com.landerix.study.views;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.landerix.study.R;
import com.landerix.study.ui.home.adapter.WorkPictureAdapter;

import java.util.List;

public class WorkPictureDialog extends Dialog {

    private ViewPager mWorkPager;
    private ImageView mCloseImg;
    private TextView mWorkNumTv;
    private ImageView mWorkLeftBtn;
    private ImageView mWorkRightBtn;

    private WorkPictureAdapter workPictureAdapter;
    private List<String> pictures;
    private Context mContext;
    private int currentPosition;

    public WorkPictureDialog(@NonNull Context context, List<String> pictures) {
        this(context, R.layout.dialog_work_picture, R.style.BottomDialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, pictures);
    }

    /**
     * setContentView must run before initView, whose lookups search that layout; the short
     * constructor asks for full width and content height.
     */
    public WorkPictureDialog(Context context, int layout, int style, int width, int height, List<String> pictures) {
        super(context, style);
        mContext = context;
        this.pictures = pictures;
        setContentView(layout);
        setCanceledOnTouchOutside(true);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = width;
        params.height = height;
        win.setAttributes(params);
        initView();
        setListener();
    }

    private void initView() {
        mWorkPager = ((ViewPager) findViewById(R.id.mWork_pager));
        mCloseImg = ((ImageView) findViewById(R.id.mClose_img));
        mWorkNumTv = ((TextView) findViewById(R.id.mWork_num_tv));
        mWorkLeftBtn = ((ImageView) findViewById(R.id.mWork_left_btn));
        mWorkRightBtn = ((ImageView) findViewById(R.id.mWork_right_btn));
        workPictureAdapter = new WorkPictureAdapter(pictures, mContext);
        mWorkPager.setAdapter(workPictureAdapter);
        // Setting the off-screen limit to the number of pictures keeps every created page in the
        // pager rather than destroying it on swipe.
        mWorkPager.setOffscreenPageLimit(pictures.size());
        // The counter starts at page one; later values come from onPageSelected.
        mWorkNumTv.setText("1 / " + pictures.size());
    }

    private void setListener() {
        mCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mWorkPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                mWorkNumTv.setText((position + 1) + " / " + pictures.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mWorkLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int temp = currentPosition - 1;
                // Stepping left from the first page stays at index 0.
                mWorkPager.setCurrentItem(temp <= 0 ? 0 : temp);
            }
        });
        mWorkRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int temp = currentPosition + 1;
                // Clamped to the last index: with 5 pictures at position 4, temp 5 becomes 4.
                mWorkPager.setCurrentItem(temp >= (pictures.size() - 1) ? (pictures.size() - 1) : temp);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Gravity is set after showing, so the window is centred whatever gravity the style gives
        // it.
        getWindow().setGravity(Gravity.CENTER);
    }
}
