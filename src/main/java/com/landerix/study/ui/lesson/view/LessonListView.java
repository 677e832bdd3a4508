/*
 * Callbacks for lesson screens: one receives a paginated lesson list, the other a single lesson's
 * detail, both wrapped in the shared response type.
 */
package com.landerix.study.ui.lesson.view;

import com.valmeren.student.lib.beans.SonznResponseBase;
import com.landerix.study.base.BaseView;
import com.landerix.study.ui.lesson.bean.LessonBean;
import com.landerix.study.ui.lesson.bean.LessonPaginationBean;

public interface LessonListView extends BaseView
{
    public void getLessonList(SonznResponseBase<LessonPaginationBean> result);
    public void getLessonDetail(SonznResponseBase<LessonBean> result);
}
