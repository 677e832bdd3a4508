package com.valmeren.student.lib.ui.taglayout;

import java.util.List;

/**
 * 选择标签时的事件处理接口
 */
public interface OnTagSelectListener
{

    /**
     * 当FlowTagLayout有item被选中时处理
     * @param parent FlowTagLayout父布局
     * @param selectedList 选中item的集合
     */
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);

}
