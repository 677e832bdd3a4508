/*
 * Shows a small frameless dialog pinned near the top-right of the screen that lists sibling
 * campuses in a vertical list. The static show builds and displays it, which triggers onCreate.
 * onCreate inflates the layout, positions and sizes the window, then addItemViews binds the list.
 * Tapping a row passes its bean to the switch listener and dismisses the dialog. The list is
 * shared by the height check, the adapter and the last-row styling in SchoolAdapter.
 */
package com.landerix.study.views.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmeren.student.lib.beans.UserInfo;
import com.landerix.study.R;
import com.landerix.study.utils.DisplayUtil;

import java.util.List;

/**
 * 描述：切换校区弹框
 */
public class SwitchSchoolDialog extends Dialog {

    private boolean isHeight = false;
    private Context mContext;
    private LinearLayoutManager layoutManager;
    private RecyclerView mSwitchRecycler;
    private LinearLayout mContainerLayout;
    private OnSwitchSchoolListener mSwitchSchoolListener;
    private List<UserInfo.StudentInfoBean.BortherListBean> mBrotherSchools;

    /**
     * Private so instances come only from show; both back press and an outside tap cancel the
     * dialog.
     */
    private SwitchSchoolDialog(@NonNull Context context, List<UserInfo.StudentInfoBean.BortherListBean> brotherSchools,boolean isHeight) {
        super(context, R.style.NoFrameDialog);
        mBrotherSchools = brotherSchools;
        this.isHeight = isHeight;
        mContext = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Returns the shown dialog so the caller can attach the switch listener; this must happen
     * before the user taps a row.
     */
    public static SwitchSchoolDialog show(Context context, List<UserInfo.StudentInfoBean.BortherListBean> brotherSchools,boolean isHeight) {
        SwitchSchoolDialog pay = new SwitchSchoolDialog(context, brotherSchools,isHeight);
        pay.show();
        return pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContainerLayout = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_switch_school_new, null);
        setContentView(mContainerLayout);
        mSwitchRecycler = (RecyclerView) mContainerLayout.findViewById(R.id.mSwitch_recycler);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // With TOP|RIGHT gravity, x and y are offsets from the right edge and the top, giving
            // 10dp and 34dp.
            params.gravity = Gravity.TOP | Gravity.RIGHT;
            params.x = DisplayUtil.dip2px(10);
            params.y = DisplayUtil.dip2px(34);
            params.width = DisplayUtil.dip2px(130);
            // Estimates list height at 30dp per row; e.g. at 2x density with a 1920px screen, the
            // limit is 960+60=1020px, so 17 rows (1020px) keep the layout's height while 18 rows
            // (1080px) set height to 960+80=1040px and the list scrolls.
            int i = mBrotherSchools.size() * DisplayUtil.dip2px(30);
            if(i>DisplayUtil.getScreenHeight(mContext)/2+DisplayUtil.dip2px(30)){
                params.height = DisplayUtil.getScreenHeight(mContext)/2+DisplayUtil.dip2px(40);

            }
            // The changed attributes take effect only once written back to the window.
            window.setAttributes(params);

        }
        addItemViews();
    }

    private void addItemViews() {
        layoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL
                , false);
        mSwitchRecycler.setLayoutManager(layoutManager);
        SchoolAdapter schoolAdapter = new SchoolAdapter(R.layout.item_switch_school, mBrotherSchools);
        mSwitchRecycler.setAdapter(schoolAdapter);
        schoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<UserInfo.StudentInfoBean.BortherListBean> schoolList = adapter.getData();
                UserInfo.StudentInfoBean.BortherListBean bean = schoolList.get(position);
                // Called without a null check, so a tap before setSwitchSchoolListener throws
                // NullPointerException.
                mSwitchSchoolListener.onSwitchSchool(bean);
                dismiss();
            }
        });
    }

    public void setSwitchSchoolListener(OnSwitchSchoolListener switchSchoolListener) {
        mSwitchSchoolListener = switchSchoolListener;
    }

    public interface OnSwitchSchoolListener {
        void onSwitchSchool(UserInfo.StudentInfoBean.BortherListBean bean);
    }

    /**
     * Non-static so convert can read mBrotherSchools to find the last row.
     */
    class SchoolAdapter extends BaseQuickAdapter<UserInfo.StudentInfoBean.BortherListBean, BaseViewHolder> {

        public SchoolAdapter(int layoutResId, @Nullable List<UserInfo.StudentInfoBean.BortherListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserInfo.StudentInfoBean.BortherListBean item) {
            // The last row gets blue text and its divider hidden (setGone with false hides the
            // view); every other row gets grey text and a visible divider.
            int position = helper.getAdapterPosition();
            if(position==mBrotherSchools.size()-1){
                helper.setTextColor(R.id.mSchool_name, Color.parseColor("#0178FE"));
                helper.setGone(R.id.mSchool_lines, false);

            }else {
                helper.setGone(R.id.mSchool_lines, true);
                helper.setTextColor(R.id.mSchool_name, Color.parseColor("#414141"));
            }
            // Each row shows only the campus name.
            helper.setText(R.id.mSchool_name, item.getCampusName());
        }
    }
}
