/*
 * Hosts three tabbed pages in one frame and switches between them by hiding every page, then
 * adding or showing the chosen one. Each page is created on first selection and tagged. initView
 * looks those tags up first, so pages kept by the fragment manager are reused rather than
 * duplicated. cleanAll resets all tab buttons to one unselected look before the chosen tab is
 * highlighted. The activity also reports resume and pause to the analytics agent, and it needs a
 * second back press within two seconds to close all activities.
 */
package com.landerix.study.ui.main.activity;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.utils.ActivityManager;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UmengEvent;
import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.main.fragment.HomeFragment;
import com.landerix.study.ui.main.fragment.MineFragment;
import com.landerix.study.ui.teacher.TeacherFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * Extends the base class without type arguments, and createPresenter returns null, so no presenter
 * backs this screen.
 */
public class MainActivity extends BaseMvpActivity {


    /**
     * Each page reference stays null until initView finds it by tag or a tab tap creates it; once
     * set, it is shown rather than recreated.
     */
    private HomeFragment mHomeFragment;
    private TeacherFragment mTeacherFragment;
    private MineFragment mMineFragment;

    /**
     * Time of the last back press that showed the exit hint; because it starts at 0, the first
     * press always shows the hint.
     */
    private long exitTime = 0;
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    @BindView(R.id.mHome_img)
    ImageView mHomeImg;
    @BindView(R.id.mHome_tv)
    TextView mHomeTv;
    @BindView(R.id.mHome)
    LinearLayout mHome;
    @BindView(R.id.mSeniority_img)
    ImageView mSeniorityImg;
    @BindView(R.id.mSeniority_tv)
    TextView mSeniorityTv;
    @BindView(R.id.mSeniority)
    LinearLayout mSeniority;
    @BindView(R.id.mMine_img)
    ImageView mMineImg;
    @BindView(R.id.mMine_tv)
    TextView mMineTv;
    @BindView(R.id.mMine)
    LinearLayout mMine;
    @BindView(R.id.main_liner)
    LinearLayout mainLiner;

    /**
     * Set in initView; onClick and cleanFrag both begin transactions on it, so neither may run
     * before initView.
     */
    private FragmentManager manager;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Annotated for API 23 and up. It recovers any tagged pages, hides them in one committed
     * transaction, then adds or shows the home page in a second transaction.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        manager = getSupportFragmentManager();
        mHomeFragment = (HomeFragment) manager.findFragmentByTag("home");
        mTeacherFragment = (TeacherFragment) manager.findFragmentByTag("teacher");
        mMineFragment = (MineFragment) manager.findFragmentByTag("mine");
        cleanFrag();
        // 开启Fragment事务
        FragmentTransaction transaction = manager.beginTransaction();
        // On the first start the home fragment is null, so it is added; the show branch
        // covers an instance restored by the fragment manager.
        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
            transaction.add(R.id.content_frame, mHomeFragment, "home");
        } else {
            transaction.show(mHomeFragment);
        }
        // 事务提交
        transaction.commit();
    }

    /**
     * The analytics agent gets an onResume call here and a matching onPause call in onPause, one
     * in each lifecycle method.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_main1);
    }

    /**
     * Order for each tap: begin a transaction, reset every tab to grey, and hide all pages in
     * cleanFrag's own committed transaction. Then the tapped tab is highlighted and its page is
     * added or shown in the first transaction, which is committed last. A page created here is
     * tagged so initView can find it later.
     */
    @OnClick({R.id.mHome, R.id.mSeniority, R.id.mMine})
    public void onClick(View view) {
        FragmentTransaction transaction = manager.beginTransaction();
        cleanAll();
        cleanFrag();
        switch (view.getId()) {
            case R.id.mHome:
                // Each branch logs an analytics event named for the tab, then switches that tab's
                // icon and text to the selected green.
                UmengEvent.eventName("首页");
                mHomeImg.setImageResource(R.mipmap.nav_home_pre);
                mHomeTv.setTextColor(Color.parseColor("#3FB33E"));
                // The first selection creates and adds the page; later selections only show the
                // existing instance, so each tab keeps one fragment and its state.
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    transaction.add(R.id.content_frame, mHomeFragment, "home");
                } else {
                    transaction.show(mHomeFragment);
                }
                break;
            case R.id.mSeniority:
                UmengEvent.eventName("教师");
                mSeniorityTv.setTextColor(Color.parseColor("#3FB33E"));
                mSeniorityImg.setImageResource(R.mipmap.nav_teacher_pre);
                if (mTeacherFragment == null) {
                    mTeacherFragment = new TeacherFragment();
                    transaction.add(R.id.content_frame, mTeacherFragment, "teacher");
                } else {
                    transaction.show(mTeacherFragment);
                }
                break;
            case R.id.mMine:
                UmengEvent.eventName("我的");
                mMineTv.setTextColor(Color.parseColor("#3FB33E"));
                mMineImg.setImageResource(R.mipmap.nav_my_pre);
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                    transaction.add(R.id.content_frame, mMineFragment, "mine");
                } else {
                    transaction.show(mMineFragment);
                }
                break;
            default:
                break;
        }
        // 事务提交
        transaction.commit();
    }

    /**
     * Puts all three tabs in their unselected look: plain icons and grey #888888 text.
     */
    private void cleanAll() {
        mHomeImg.setImageResource(R.mipmap.nav_home);
        mSeniorityImg.setImageResource(R.mipmap.nav_teacher);
        mMineImg.setImageResource(R.mipmap.nav_my);
        mHomeTv.setTextColor(Color.parseColor("#888888"));
        mSeniorityTv.setTextColor(Color.parseColor("#888888"));
        mMineTv.setTextColor(Color.parseColor("#888888"));
    }

    /**
     * Hides whichever pages exist, in a transaction it commits itself. Null pages are skipped, so
     * with none created it commits an empty transaction.
     */
    private void cleanFrag() {
        FragmentTransaction transaction = manager.beginTransaction();
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mTeacherFragment != null) {
            transaction.hide(mTeacherFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }
        transaction.commit();
    }

    /**
     * Example: a press at 10000 ms shows the hint and stores 10000. A press at 11500 ms is 1500 ms
     * later, within 2000, so all activities finish. A press at 12500 ms would be 2500 ms later
     * instead, so it only shows the hint again and resets exitTime.
     */
    @Override
    public void onBackPressed() {
        //与上次点击返回键时刻作差
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            //大于2000ms则认为是误操作，使用Toast进行提示
            ToastUtil.customMsgToastShort(MainActivity.this, "再次点击退出程序");
            //并记录下本次点击“返回键”的时刻，以便下次进行判断
            exitTime = System.currentTimeMillis();
        } else {
            //小于2000ms则认为是用户确实希望退出程序-关闭所有Activity
            ActivityManager.getInstance().finishAllActivity();
        }
    }
}
