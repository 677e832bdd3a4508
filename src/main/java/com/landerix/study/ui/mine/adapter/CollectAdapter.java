/*
 * Shows saved entries with an optional checkbox per row, in one of two modes chosen at
 * construction. One mode labels rows by name; the other labels them by song name and changes the
 * row's action text. Calling showCheck redraws every row with the checkbox shown or hidden, while
 * each item's own type flag sets whether its box is ticked.
 */
package com.landerix.study.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landerix.study.R;
import com.landerix.study.ui.mine.bean.CollectBean;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<CollectBean.PaginationBean.ResultListBean, BaseViewHolder> {


    /**
     * Whether the selection checkboxes are visible; changed only through showCheck(boolean).
     */
    private boolean showCheck = false;
    /**
     * Fixed by the constructor, this selects the name field and the action label that convert
     * uses.
     */
    private boolean isCollect = true;

    public CollectAdapter(int layoutResId, @Nullable List<CollectBean.PaginationBean.ResultListBean> data, boolean isCollect) {
        super(layoutResId, data);
        this.isCollect = isCollect;
    }

    public void showCheck(boolean show) {
        this.showCheck = show;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean.PaginationBean.ResultListBean item) {
        // In this library, setGone(id, true) makes the view visible and false removes it, so the
        // checkbox follows showCheck.
        if (showCheck) {
            helper.setGone(R.id.mCollect_checkbox, true);
        } else {
            helper.setGone(R.id.mCollect_checkbox, false);
        }
        // The checked state is set from the item on every bind, so a reused row never keeps the
        // previous item's tick.
        if (item.type) {
            helper.setChecked(R.id.mCollect_checkbox, true);
        } else {
            helper.setChecked(R.id.mCollect_checkbox, false);
        }
        if (isCollect){
            helper.setText(R.id.mCollect_music_tv,item.getName());
        }else {
            helper.setText(R.id.mCollect_music_tv,item.getSongName());
            helper.setText(R.id.mCollect_delete,"去分享>");
        }
        // Taps on the checkbox are passed to the adapter's child click listener.
        helper.addOnClickListener(R.id.mCollect_checkbox);
    }
}
