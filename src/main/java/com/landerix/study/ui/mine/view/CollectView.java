/*
 * Callback contract through which a presenter delivers a CountDownBean, a CollectBean, or an error
 * code with its message.
 */
package com.landerix.study.ui.mine.view;

import com.valmeren.student.lib.beans.CountDownBean;
import com.landerix.study.base.BaseView;
import com.landerix.study.ui.mine.bean.CollectBean;

public interface CollectView extends BaseView{
    void getLastByStudentId(CountDownBean data);

    void getCollectSongs(CollectBean collectBean);

    void onError(String code, String msg);
}
