/*
 * Callback contract that passes one rank-list response to the implementing screen.
 */
package com.landerix.study.ui.main.view;

import com.landerix.study.base.BaseView;
import com.landerix.study.ui.main.bean.SeniorityFragmentBean;

public interface SeniorityFragmentView extends BaseView {
    void getRankList(SeniorityFragmentBean beans);
}
