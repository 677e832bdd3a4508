/*
 * Callback contract that hands a screen user info, both after login and on fetch.
 */
package com.landerix.study.ui.main.view;

import com.valmeren.student.lib.beans.UserInfo;
import com.landerix.study.base.BaseView;

public interface MineFragmentView extends BaseView {
    void getLoginSucceed(UserInfo userInfo);

    void getUserInfo(UserInfo response);

}
