/*
 * Lists the conflict groups that AppointPayActivity passes in under CONFLICT_LIST when its order
 * returns code 92007. Each inner list is one adapter row. Both buttons just close the screen.
 * AppointPayActivity finishes itself after starting this page, so closing it does not return to
 * payment. As on the confirm page, initView must create the adapter before initData calls
 * fillData.
 */
package com.landerix.study.ui.lesson.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.lesson.adapter.AppointConflictAdapter;
import com.landerix.study.ui.lesson.bean.AppointBean;
import com.landerix.study.ui.lesson.presenter.LessonListPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class AppointConflictActivity extends BaseMvpActivity {


    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;

    @BindView(R.id.mConflict_recy)
    RecyclerView mConflictRecy;

    private AppointConflictAdapter adapter;
    /**
     * The element type must match what AppointPayActivity puts in the bundle. The field is null
     * when the extra is absent.
     */
    private List<List<AppointBean>> appointBeanList;

    @Override
    protected LessonListPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        appointBeanList= (List<List<AppointBean>>) getIntent().getSerializableExtra("CONFLICT_LIST");
        fillData();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mConflictRecy.setLayoutManager(layoutManager);

        // Created empty; fillData passes the groups in afterwards.
        adapter = new AppointConflictAdapter(R.layout.item_lesson_conflict, null);
        mConflictRecy.setAdapter(adapter);

    }

    private void fillData() {
        mSeriesNoSale.setText("课程冲突");

        // If the extra is missing, only the header text is set and the list stays empty.
        if(appointBeanList!=null){
            adapter.setNewData(appointBeanList);
        }
    }

    @OnClick({R.id.mGobackImg,R.id.mConflict_return})
    public void onClick(View view) {
        // The back arrow and the return button behave the same way: each only finishes this
        // screen.
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mConflict_return:
                finish();
                break;
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_lesson_conflict);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("课程冲突页");
        MobclickAgent.onResume(this);
    }
}
