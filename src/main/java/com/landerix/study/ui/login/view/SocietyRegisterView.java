/*
 * Callbacks for a registration flow: a campus-code check result together with the campus id it
 * concerns, the response to a code request, and user info plus the login id once registration
 * succeeds.
 */
package com.landerix.study.ui.login.view;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.UserInfo;
import com.landerix.study.base.BaseView;
import com.landerix.study.ui.login.bean.ResponseCheckCampusCode;

public interface SocietyRegisterView extends BaseView {
    //验证学生身份
    void getCheckCampusCode(ResponseCheckCampusCode response, int campusId);

    //发送验证码
    void codeSucceed(ResponseBase response);

    //注册
    void studentRegistSucceed(UserInfo response,String loginId);
}
