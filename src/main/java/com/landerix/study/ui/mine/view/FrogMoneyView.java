/*
 * Callback contract through which a presenter delivers a FrogMoneyBean to its screen.
 */
package com.landerix.study.ui.mine.view;

import com.landerix.study.base.BaseView;
import com.landerix.study.ui.mine.bean.FrogMoneyBean;

public interface FrogMoneyView  extends BaseView{
    void getBonusPoint(FrogMoneyBean frogMoneyBean);
}
