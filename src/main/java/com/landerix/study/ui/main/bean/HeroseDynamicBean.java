/*
 * Describes one page of a student's point events: a total row count and the rows themselves, each
 * with a time, an int type, an int point value and embedded JSON text.
 */
package com.landerix.study.ui.main.bean;

import java.util.List;

/**
 * A student's dynamic (bonus point events); jsonObj parses to DynamicJsonBean.
 */
public class HeroseDynamicBean {

    private PaginationBean pagination;

    public PaginationBean getPagination() { return pagination; }

    public static class PaginationBean {
        private int totalRows;
        private List<ResultListBean> resultList;

        public int getTotalRows() { return totalRows; }

        public List<ResultListBean> getResultList() { return resultList; }

        public static class ResultListBean {
            /**
             * Kept as raw text, so it needs a second parse after this bean is filled; it is null
             * when the source leaves it out.
             */
            private String jsonObj;
            private String bonusPointTm;
            private int type;
            private int point;

            public String getJsonObj() { return jsonObj; }

            public String getBonusPointTm() { return bonusPointTm; }

            public int getType() { return type; }

            public int getPoint() { return point; }
        }
    }
}
