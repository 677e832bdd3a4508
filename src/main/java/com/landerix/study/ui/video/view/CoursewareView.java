package com.landerix.study.ui.video.view;

import com.valmeren.student.lib.beans.SonznResponseBase;
import com.landerix.study.base.BaseView;

public interface CoursewareView extends BaseView {

    /**
     * result holds the lesson's courseware list; selectPageIndex is the page to show, -1 keeps the
     * current one.
     */
    void getCoursewareList(SonznResponseBase result, int selectPageIndex);
}
