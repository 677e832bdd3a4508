/*
 * Shows the appointments passed in under APPOINT_LIST, with a total price and the first entry's
 * teacher name, and forwards the same list to AppointPayActivity on confirm. initView creates the
 * adapter and initData reads the list and fills the views, so fillData depends on initAdapter
 * having run first. No presenter is used, and the back button only closes the screen.
 */
package com.landerix.study.ui.lesson.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.lesson.adapter.SelectedLessonAdapter;
import com.landerix.study.ui.lesson.bean.AppointBean;
import com.landerix.study.ui.lesson.presenter.LessonListPresenter;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class AppointConfirmActivity extends BaseMvpActivity {

    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mConfirm_total_price_tv)
    TextView mConfirmTotalPriceTv;
    @BindView(R.id.mConfirmTitle)
    TextView mConfirmTitle;

    @BindView(R.id.mLesson_recy)
    RecyclerView mSelectedRecy;

    private SelectedLessonAdapter selectedLessonAdapter;
    /**
     * Set only from the intent extra. It stays null when the extra is absent; then fillData sets
     * just the header text and goPayPage does nothing.
     */
    List<AppointBean> appointBeanList;


    @Override
    protected LessonListPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // The unchecked cast relies on the sender having stored a List of AppointBean under this
        // key.
        appointBeanList = (List<AppointBean>) getIntent().getSerializableExtra("APPOINT_LIST");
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
        mSelectedRecy.setLayoutManager(layoutManager);

        // The adapter starts with no data; fillData supplies the list later through setNewData.
        selectedLessonAdapter = new SelectedLessonAdapter(R.layout.item_lesson_confirm, null);
        mSelectedRecy.setAdapter(selectedLessonAdapter);
    }

    private void fillData() {
        mSeriesNoSale.setText("课程确认");
        if (appointBeanList != null) {
            selectedLessonAdapter.setNewData(appointBeanList);

            // Both strings default to a single space, and the name is set only together with the
            // price. An empty list, or a first entry whose price is null, therefore shows a blank
            // total and a blank name in the title.
            String price = " ";
            String name = " ";
            if (appointBeanList.size() > 0) {
                if (appointBeanList.get(0).getTeacher().getLessonPrice() != null) {
                    // The total is the entry count times the first entry's teacher price: 3
                    // entries at 100 give 300. Unlike AppointPayActivity, it does not add up each
                    // entry's own price.
                    price = String.valueOf(appointBeanList.size() * appointBeanList.get(0).getTeacher().getLessonPrice());
                    name = appointBeanList.get(0).getTeacher().getRealName();
                }
            }


            mConfirmTotalPriceTv.setText(price + "元");

            mConfirmTitle.setText(String.format("您已约了%s的课时，请确认：", name));
        }
    }


    @OnClick({R.id.mGobackImg, R.id.mConfirm_order_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mConfirm_order_tv:
                goPayPage();
                break;
        }
    }

    private void goPayPage() {
        // If the list is absent or empty, nothing is forwarded and the confirm button has no
        // effect.
        if (appointBeanList != null) {
            if (appointBeanList.size() > 0) {
                Bundle bundle = new Bundle();
                // putSerializable takes a Serializable, and the list came from
                // getSerializableExtra, so the cast holds. The list goes out under the same key
                // AppointPayActivity reads.
                bundle.putSerializable("APPOINT_LIST", (Serializable) appointBeanList);
                startActivity(AppointPayActivity.class, bundle);
            }
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_appoint_confirm);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("课程确认页");
        MobclickAgent.onResume(this);
    }
}
