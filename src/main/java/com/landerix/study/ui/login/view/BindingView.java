/*
 * Callbacks a view receives: the response to a code request, and user info once binding succeeds.
 */
package com.landerix.study.ui.login.view;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.UserInfo;
import com.landerix.study.base.BaseView;

public interface BindingView extends BaseView {

    void sendCode(ResponseBase response);

    void bindingSucceed(UserInfo response);
}
