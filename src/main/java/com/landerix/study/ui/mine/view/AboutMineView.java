/*
 * Callback contract through which a presenter hands version data to its screen.
 */
package com.landerix.study.ui.mine.view;

import com.landerix.study.base.BaseView;
import com.landerix.study.ui.mine.bean.VersionBean;

public interface AboutMineView extends BaseView {
    void getVersionManager(VersionBean versionBean);
}
