/*
 * Callback contract used by WorkshopPresenter, where getHeadwear receives every page of results
 * and getUpdateHeadwear receives the raw update response.
 */
package com.landerix.study.ui.mine.view;

import com.valmeren.student.lib.beans.ResponseBase;
import com.landerix.study.base.BaseView;
import com.landerix.study.ui.mine.bean.WorkshopBean;

public interface WorkshopView extends BaseView {
    void getHeadwear(WorkshopBean workshopBean);

    void getUpdateHeadwear(ResponseBase base);
}
