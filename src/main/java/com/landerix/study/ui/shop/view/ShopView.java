/*
 * Callbacks a view implements to receive the shop's headwear list and the raw response of a
 * headwear conversion.
 */
package com.landerix.study.ui.shop.view;

import com.valmeren.student.lib.beans.ResponseBase;
import com.landerix.study.base.BaseView;
import com.landerix.study.ui.shop.bean.ShopBean;

public interface ShopView extends BaseView {

    void getShopHeadwear(ShopBean bean);

    void convertHeadwear(ResponseBase responseBase);
}
