/*
 * Receives the whole ResponseBase from StudentSignPresenter after courseStudentSign succeeds, not
 * just its StudentSignBean payload.
 */
package com.landerix.study.ui.course.view;

import com.valmeren.student.lib.beans.ResponseBase;
import com.landerix.study.base.BaseView;
import com.landerix.study.ui.course.bean.StudentSignBean;

public interface StudentSignView extends BaseView {
    void getStudentSign(ResponseBase<StudentSignBean> bean);

}
