/*
 * Receives CourseBean results from CoursePresenter, for first loads and load-more alike.
 */
package com.landerix.study.ui.course.view;

import com.landerix.study.base.BaseView;
import com.landerix.study.ui.course.bean.CourseBean;

public interface CourseView extends BaseView {

    void getCourseStudent(CourseBean bean);
}
