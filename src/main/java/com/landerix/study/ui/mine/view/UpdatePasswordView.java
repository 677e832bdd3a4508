/*
 * Callback contract that passes the raw ResponseBase of a password update to the screen.
 */
package com.landerix.study.ui.mine.view;

import com.valmeren.student.lib.beans.ResponseBase;
import com.landerix.study.base.BaseView;

public interface UpdatePasswordView extends BaseView{
    void updatePasswordSucceed(ResponseBase responseBase);
}
