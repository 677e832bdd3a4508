/*
 * Wraps one page of a type's messages: pagination holds totalRows and the entries of this page.
 * Each entry keeps jsonObj as a raw string, so reading its details takes a separate parse step.
 * Values are only read through getters and are set directly on the private fields.
 */
package com.landerix.study.ui.message.bean;

import java.util.List;

/**
 * One page of messages of a type; msgTm is "yyyy-MM-dd HH:mm:ss", jsonObj parses to MessageJsonBean.
 */
public class MessageListBean {

    private PaginationBean pagination;

    public PaginationBean getPagination() { return pagination; }

    public static class PaginationBean {
        private int totalRows;
        private List<ResultListBean> resultList;

        public int getTotalRows() { return totalRows; }

        public List<ResultListBean> getResultList() { return resultList; }

        public static class ResultListBean {
            private String msgTm;
            private String msgTitle;
            private String msgDetail;
            private String jsonObj;

            public String getMsgTm() { return msgTm; }

            public String getMsgTitle() { return msgTitle; }

            public String getMsgDetail() { return msgDetail; }

            public String getJsonObj() { return jsonObj; }
        }
    }
}
