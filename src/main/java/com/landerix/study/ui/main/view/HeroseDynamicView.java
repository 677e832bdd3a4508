/*
 * Callback contract that hands a screen a dynamic-feed response or a countdown response, or an
 * error code with its message.
 */
package com.landerix.study.ui.main.view;

import com.valmeren.student.lib.beans.CountDownBean;
import com.landerix.study.base.BaseView;
import com.landerix.study.ui.main.bean.HeroseDynamicBean;

public interface HeroseDynamicView extends BaseView {
    void getForHeroDynamic(HeroseDynamicBean response);

    void getLastByStudentId(CountDownBean response);

    void onError(String errCode, String errMsg);
}
