/*
 * A single callback through which a presenter delivers a WorkBean list.
 */
package com.landerix.study.ui.home.view;

import com.landerix.study.base.BaseView;
import com.landerix.study.ui.home.bean.WorkBean;

public interface WorkView extends BaseView {

    void getWorkList(WorkBean workList);

}
