/*
 * Callback a view implements to receive the headwear record result as a ConvertBean.
 */
package com.landerix.study.ui.shop.view;

import com.landerix.study.base.BaseView;
import com.landerix.study.ui.shop.bean.ConvertBean;

public interface ConvertView extends BaseView {

    void getHeadwearRecord(ConvertBean bean);
}
