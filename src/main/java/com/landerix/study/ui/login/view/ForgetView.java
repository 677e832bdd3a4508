/*
 * Callbacks for a password-reset screen: the code-request response, then a string result once the
 * password change succeeds.
 */
package com.landerix.study.ui.login.view;

import com.valmeren.student.lib.beans.ResponseBase;
import com.landerix.study.base.BaseView;

public interface ForgetView extends BaseView {
    //发送验证码
    void sendCode(ResponseBase response);

    //修改密码
    void updatepwdSucceed(String response);

}
