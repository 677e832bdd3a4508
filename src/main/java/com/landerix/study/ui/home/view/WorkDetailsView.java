/*
 * Callbacks for a work-details screen, through which the presenter delivers the work details, a
 * ConfigBean for the configured time, the CountDownBean fetched by student id, the response to
 * marking work complete, or an error code with data.
 */
package com.landerix.study.ui.home.view;

import com.valmeren.student.lib.beans.ConfigBean;
import com.valmeren.student.lib.beans.CountDownBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.landerix.study.base.BaseView;
import com.landerix.study.ui.home.bean.WorkDetailsBean;

public interface WorkDetailsView extends BaseView {

    void getWorkDetails(WorkDetailsBean workDetails);

    void getConfigTime(ConfigBean configBean);

    void getLastByStudentId(CountDownBean countDownBean);

    void workComplete(ResponseBase responseBase);

    void onError(String code,String data);

}
