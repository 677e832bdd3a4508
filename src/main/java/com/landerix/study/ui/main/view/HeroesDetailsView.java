/*
 * Callback contract through which a rank details response reaches its screen.
 */
package com.landerix.study.ui.main.view;

import com.landerix.study.base.BaseView;
import com.landerix.study.ui.main.bean.HeroesDetailsBean;

public interface HeroesDetailsView extends BaseView {
    void getRankInfo(HeroesDetailsBean response);
}
