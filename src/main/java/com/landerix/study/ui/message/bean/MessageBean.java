/*
 * Read-only holder for the message overview list, where each nested entry pairs an int type id
 * with display strings and an unread count. There are getters only, with no setters or
 * constructor, so the private fields must be written into directly.
 */
package com.landerix.study.ui.message.bean;

import java.util.List;

/**
 * Message types with their latest message and unread count; msgTm holds a "T" separator.
 */
public class MessageBean {

    /**
     * Stays null unless something sets it, since the field has no initializer.
     */
    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() { return resultList; }

    public static class ResultListBean {
        private int msgTypeId;
        private String msgTitle;
        private String msgTm;
        private String msgDetail;
        private int unreadNum;

        public int getMsgTypeId() { return msgTypeId; }

        public String getMsgTitle() { return msgTitle; }

        public String getMsgTm() { return msgTm; }

        public String getMsgDetail() { return msgDetail; }

        public int getUnreadNum() { return unreadNum; }
    }
}
