/*
 * Callback contract whose only added method is a parameterless log-out signal.
 */
package com.landerix.study.ui.mine.view;

import com.landerix.study.base.BaseView;

public interface SettingsView extends BaseView{
    void logOutSucceed();
}
