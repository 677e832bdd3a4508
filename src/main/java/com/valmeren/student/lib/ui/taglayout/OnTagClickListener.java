package com.valmeren.student.lib.ui.taglayout;

import android.view.View;

/**
 * 标签被点击时的事件处理接口
 */
public interface OnTagClickListener
{
    /**
     * 当FlowTagLayout被点击时处理
     * @param parent FlowTagLayout父布局
     * @param view 需要处理的view
     * @param position 当前点击的item的索引值
     */
    void onItemClick(FlowTagLayout parent, View view, int position);

}
