/*
 * Callback contract through which a presenter delivers a BalanceBean to its screen.
 */
package com.landerix.study.ui.mine.view;

import com.landerix.study.base.BaseView;
import com.landerix.study.ui.mine.bean.BalanceBean;

public interface BalanceView extends BaseView {
    void getStudentExpense(BalanceBean balanceBean);
}
