/*
 * Hosts the two-tab lesson list: a ViewPager filled by LessonListPagerAdapter and a TabLayout
 * built from titles, with a listener on each side keeping both on the same index. initData calls
 * login on JCManager's client with the stored user id. initView builds the header, the adapter and
 * the tabs, then narrows the tab indicator by reflection. The header's right button opens
 * AppointActivity for a result, and the returning result calls refresh on the pager adapter.
 */
package com.landerix.study.ui.lesson.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.NetUtils;
import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.lesson.adapter.LessonListPagerAdapter;
import com.landerix.study.ui.lesson.presenter.LessonListPresenter;
import com.landerix.study.ui.video.zenrimex.JCManager;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

public class LessonListActivity extends BaseMvpActivity {
    @BindView(R.id.mLesson_viewpager)
    ViewPager mLessonViewpager;

    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mHeader_right_tv)
    TextView mHeaderRightTv;
    @BindView(R.id.mLesson_tab)
    TabLayout mLessonTab;

    @Override
    protected void initData() {
        // Reads "userId" from shared preferences with a null default and passes the same value as
        // both login arguments, so with no stored id both are null.
        String userId = EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getString("userId",null);
        JCManager.getInstance().client.login(userId, userId);
    }

    private LessonListPagerAdapter pagerAdapter;
    /**
     * Tab labels, one tab per entry, in page order.
     */
    private String[] titles = new String[] {
            "未上课", "已上课"
    };

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        mSeriesNoSale.setText("视频陪练");
        mHeaderRightTv.setVisibility(View.VISIBLE);
        mHeaderRightTv.setText("约课");
        setStatus();
        intiAdapter();
        for (int i = 0; i < titles.length; i++) {
            mLessonTab.addTab(mLessonTab.newTab().setText(titles[i]));
        }
        mLessonTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.ls_text_green));
        mLessonTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager to the same index, mirroring onPageSelected
                // below.
                mLessonViewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Runs after the tabs are added because it resizes only the tab views already present in
        // the strip.
        setIndicator(mLessonTab, 50, 50);
    }

    /**
     * Does nothing until intiAdapter has created pagerAdapter.
     */
    private void refresh() {
        if (pagerAdapter != null) {
            pagerAdapter.refresh();
        }
    }

    private void intiAdapter() {
        pagerAdapter = new LessonListPagerAdapter(getSupportFragmentManager());
        mLessonViewpager.setAdapter(pagerAdapter);

        mLessonViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // getTabAt returns null for a position with no tab, so the adapter's page count
                // must not exceed titles.length.
                mLessonTab.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({ R.id.mGobackImg, R.id.mHeader_right_tv })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mHeader_right_tv:
                // Request code 1; onActivityResult refreshes both pages.
                startActivityForResult(AppointActivity.class, null, 1);
                break;
        }
    }

    @Override
    protected LessonListPresenter createPresenter() {
        return null;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_lesson_list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetUtils.hasNetwork(this);
        MobclickAgent.onPageStart("视频课程页"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not inspected, so every result delivered to this screen
        // leads to refresh.
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("onActivityResult ", "1");
        refresh();
    }

    /**
     * 设置TabLayout的Indicator的宽
     *
     * @param tabs  TabLayout
     * @param leftDip 每个Tab左边的距离
     * @param rightDip  每个Tab右边的距离
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads the private strip field through reflection on the runtime class; getDeclaredField
        // finds only fields declared on that exact class, not on its superclasses.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // setAccessible lifts the private access check so get can read the strip from this
        // TabLayout.
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels with the system display density and truncates, for example 50 dip
        // at density 2.75 gives 137 pixels.
        int left = (int) (Resources.getSystem().getDisplayMetrics().density * leftDip);
        int right = (int) (Resources.getSystem().getDisplayMetrics().density * rightDip);

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so that only the margins set below determine each tab's spacing.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip, and the margins
            // then narrow each tab view by left plus right pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
