/*
 * Callback contract for a home screen. Each method hands it one response: course id, banner, user
 * info, unread-message count or version data. These come on top of the base view callbacks.
 */
package com.landerix.study.ui.main.view;

import com.valmeren.student.lib.beans.HomeCourseBean;
import com.valmeren.student.lib.beans.UserInfo;
import com.landerix.study.base.BaseView;
import com.landerix.study.ui.main.bean.ResponseHomeBanner;
import com.landerix.study.ui.main.bean.ResponseMessageRead;
import com.landerix.study.ui.mine.bean.VersionBean;

public interface HomeFragmentView extends BaseView {
    void getHomeCourseId(HomeCourseBean courseBean);

    void getHomeBanner(ResponseHomeBanner response);

    void getUserInfo(UserInfo response);

    void getMessageNum(ResponseMessageRead responseMessageRead);
    void getVersionManager(VersionBean version);
}
