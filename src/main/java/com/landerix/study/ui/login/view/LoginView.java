/*
 * Callbacks for a login screen: user info when login succeeds, and the response to a
 * verification-code request.
 */
package com.landerix.study.ui.login.view;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.UserInfo;
import com.landerix.study.base.BaseView;

public interface LoginView extends BaseView{
    //获取登录信息
    void getLoginSucceed(UserInfo response);
    //获取验证码
    void sendCode(ResponseBase response);
}
