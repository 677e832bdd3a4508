/*
 * Callback receiving one lesson report wrapped in the shared response type.
 */
package com.landerix.study.ui.lesson.view;

import com.valmeren.student.lib.beans.SonznResponseBase;
import com.landerix.study.base.BaseView;
import com.landerix.study.ui.lesson.bean.LessonReportBean;

public interface LessonReportView extends BaseView
{
    public void getLessonReport(SonznResponseBase<LessonReportBean> fromJson);
}
