/*
 * Callback contract whose three methods each pass a raw ResponseBase back to the screen after a
 * presenter request.
 */
package com.landerix.study.ui.mine.view;

import com.valmeren.student.lib.beans.ResponseBase;
import com.landerix.study.base.BaseView;

public interface UpdatePhoneView extends BaseView{
    void senCodeSucceed(ResponseBase responseBase);

    void updatePhoneSucceed(ResponseBase responseBase);

    void updateForAppSucceed(ResponseBase responseBase);
}
