/*
 * Callback contract through which a presenter delivers a CollectBean, a loaded WorkBean, work
 * details, or a parameterless load failure signal.
 */
package com.landerix.study.ui.mine.view;

import com.landerix.study.base.BaseView;
import com.landerix.study.ui.home.bean.WorkBean;
import com.landerix.study.ui.home.bean.WorkDetailsBean;
import com.landerix.study.ui.mine.bean.CollectBean;

public interface RecordWorkView extends BaseView{
    void getCollectSongs(CollectBean collectBean);
    void onLoadWorksSuccess(WorkBean work);

    void onLoadError();

    void getWorkDetails(WorkDetailsBean data);
}
