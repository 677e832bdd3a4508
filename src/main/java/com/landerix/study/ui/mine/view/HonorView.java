/*
 * Callback contract that hands a HonorBean from a presenter to its screen.
 */
package com.landerix.study.ui.mine.view;

import com.landerix.study.base.BaseView;
import com.landerix.study.ui.mine.bean.HonorBean;

public interface HonorView extends BaseView {
    void getMineRankList(HonorBean honorBean);
}
