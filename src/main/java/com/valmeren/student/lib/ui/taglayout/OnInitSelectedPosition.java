package com.valmeren.student.lib.ui.taglayout;

/**
 * 用于设置初始化选中状态的位置(索引值)
 */
public interface OnInitSelectedPosition
{
    /**
     * 设置位置为index的是否选中
     * @return 如果为true，则初始化时即选中
     */
    boolean isSelectedPosition(int position);
}
