/*
 * Static screen that shows upgrade notes from its layout: it sets the title text and closes when
 * the back button is tapped.
 */
package com.landerix.study.ui.mine.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.base.BasePresenter;

/**
 * 升级说明
 */

public class UpgradeNotesActivity extends BaseMvpActivity {


    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        mSeriesNoSale.setText("升级说明");
        // The back button is wired here by hand, because the binding class only looks up the
        // views.
        mGobackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void setContentView() {
            setContentView(R.layout.activity_upgrade_notes);
    }

    @Override
    protected void initData() {

    }

    /**
     * No presenter is created; null is returned to the base class.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


}
