/*
 * Callback through which SystemMessageListPresenter passes each fetched page of messages to its
 * screen.
 */
package com.landerix.study.ui.message.view;

import com.landerix.study.base.BaseView;
import com.landerix.study.ui.message.bean.MessageListBean;

public interface SystemMessageListView extends BaseView {
    void getMessageTypeList(MessageListBean messageListBean);
}
