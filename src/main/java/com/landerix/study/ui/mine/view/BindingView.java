/*
 * Callback contract for a screen that receives two results from its presenter: a campus code check
 * result and a wrapped school binding response.
 */
package com.landerix.study.ui.mine.view;

import com.valmeren.student.lib.beans.ResponseBase;
import com.landerix.study.base.BaseView;
import com.landerix.study.ui.login.bean.ResponseCheckCampusCode;
import com.landerix.study.ui.mine.bean.BindingSchoolBean;

public interface BindingView extends BaseView {
    void getCheckCampusCode(ResponseCheckCampusCode responseCheckCampusCode);

    void binSchoolSucceed(ResponseBase<BindingSchoolBean> responseBase);
}
