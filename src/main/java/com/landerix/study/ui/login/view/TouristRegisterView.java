/*
 * Callbacks for a second registration flow; unlike the society variant, the campus check carries
 * no id and registration success arrives as a plain string.
 */
package com.landerix.study.ui.login.view;

import com.valmeren.student.lib.beans.ResponseBase;
import com.landerix.study.base.BaseView;
import com.landerix.study.ui.login.bean.ResponseCheckCampusCode;

public interface TouristRegisterView extends BaseView {
    //校验校区码
    void getCheckCampusCode(ResponseCheckCampusCode response);

    //发送验证码
    void codeSucceed(ResponseBase response);

    //注册
    void studentRegistSucceed(String response);
}
