/*
 * Lists homework entries by song name, each with a "去分享>" label, and passes taps on the checkbox
 * view to the adapter's child click listener.
 */
package com.landerix.study.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landerix.study.R;
import com.landerix.study.ui.home.bean.WorkBean;

import java.util.List;

public class WorkAdapter extends BaseQuickAdapter<WorkBean.HomeWorkListBean, BaseViewHolder> {


    private boolean type = false;
    private boolean isCollect = true;

    public WorkAdapter(int layoutResId, @Nullable List<WorkBean.HomeWorkListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Stores the flag and redraws all rows.
     */
    public void showCheck(boolean show) {
        this.type = show;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkBean.HomeWorkListBean item) {
        if (isCollect) {
            helper.setText(R.id.mCollect_music_tv, item.getSongName());
            helper.setText(R.id.mCollect_delete, "去分享>");
        } else {
            helper.setText(R.id.mCollect_music_tv, item.getSongName());
            helper.setText(R.id.mCollect_delete, "去分享>");
        }
        helper.addOnClickListener(R.id.mCollect_checkbox);
    }
}
