package com.landerix.study.ui.master.view;

import com.landerix.study.base.BaseView;
import com.landerix.study.ui.master.bean.MasterListBean;

/**
 * Callbacks for the master video list.
 */
public interface MasterView extends BaseView {

    /**
     * Receives both first-page and load-more results.
     */
    void getMasterList(MasterListBean bean);

    /**
     * Called only after the share has been saved on the server.
     */
    void getShareSucceed();
}
