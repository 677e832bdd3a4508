/*
 * Binds a presenter to AppointView without adding any requests of its own.
 */
package com.landerix.study.ui.lesson.presenter;

import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.lesson.view.AppointView;

public class LessonTeacherPresenter extends BasePresenter<AppointView> {
}
