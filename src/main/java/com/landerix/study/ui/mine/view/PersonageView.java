/*
 * Callback contract for a screen receiving the raw response of a head upload and a PersonageBean.
 */
package com.landerix.study.ui.mine.view;

import com.valmeren.student.lib.beans.ResponseBase;
import com.landerix.study.base.BaseView;
import com.landerix.study.ui.mine.bean.PersonageBean;

public interface PersonageView  extends BaseView{
    void getHeadUpload(ResponseBase responseBase);

    void getStudentInfo(PersonageBean personageBean);
}
