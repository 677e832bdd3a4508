/*
 * Lists issue types as text rows and gives only the first row extra outer margins.
 */
package com.landerix.study.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landerix.study.R;
import com.landerix.study.ui.mine.bean.IssueTypeBean;
import com.landerix.study.utils.DisplayUtil;

import java.util.List;

public class IssueTypeAdapter extends BaseQuickAdapter<IssueTypeBean.PaginationBean.ResultListBean, BaseViewHolder> {

    public IssueTypeAdapter(int layoutResId, @Nullable List<IssueTypeBean.PaginationBean.ResultListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IssueTypeBean.PaginationBean.ResultListBean item) {
        RelativeLayout view = (RelativeLayout) helper.getView(R.id.mIssue_rela);
        // Only position 0 gets 20 dp left and right margins and a 15 dp top margin. The cast
        // assumes the row's parent is a FrameLayout, and the params object is changed in place
        // rather than set again.
        if (helper.getAdapterPosition() == 0) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(DisplayUtil.dip2px(20), DisplayUtil.dip2px(15), DisplayUtil.dip2px(20), 0);
        }
        // The row text is the item's type string.
        helper.setText(R.id.mIssue_tv, item.getType());
    }
}
