/*
 * Callbacks CourseWorkPresenter uses to deliver the work item, countdown data, the whole
 * workComplete response, errors and configuration, each on the Android main thread.
 */
package com.landerix.study.ui.course.view;

import com.valmeren.student.lib.beans.ConfigBean;
import com.valmeren.student.lib.beans.CountDownBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.landerix.study.base.BaseView;
import com.landerix.study.ui.course.bean.CourseWorkBean;

public interface CourseWorkView extends BaseView {

    void getCourseWork(CourseWorkBean bean);

    void getLastByStudentId(CountDownBean bean);

    void workComplete(ResponseBase bean);

    void onError(String code, String msg);

    void getConfigTime(ConfigBean configBean);
}
