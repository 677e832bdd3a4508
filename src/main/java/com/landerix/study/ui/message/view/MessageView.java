/*
 * Callback through which MessagePresenter passes the fetched message categories to its screen.
 */
package com.landerix.study.ui.message.view;

import com.landerix.study.base.BaseView;
import com.landerix.study.ui.message.bean.MessageBean;

public interface MessageView extends BaseView{
    void getMessageType(MessageBean messageBean);
}
