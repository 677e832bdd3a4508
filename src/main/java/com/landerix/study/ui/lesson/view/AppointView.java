/*
 * Callbacks for appointment screens, each receiving one response: appointments, teachers, a
 * teacher found by code, or a bare binding result; checkOrder takes a flag plus an untyped
 * payload.
 */
package com.landerix.study.ui.lesson.view;

import com.valmeren.student.lib.beans.SonznResponseBase;
import com.landerix.study.base.BaseView;
import com.landerix.study.ui.lesson.bean.AppointBean;
import com.landerix.study.ui.lesson.bean.TeacherBean;

import java.util.List;

public interface AppointView extends BaseView
{
    public void getTeacherAppointList(SonznResponseBase<List<AppointBean>> result);

    public void getTeachers(SonznResponseBase<List<TeacherBean>> result);

    public void getTeacherByCode(SonznResponseBase<TeacherBean> result);

    public void bindTeacher(SonznResponseBase result);

    public void checkOrder(int flag, Object obj);
}
