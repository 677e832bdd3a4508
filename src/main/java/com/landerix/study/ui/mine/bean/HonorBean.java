/*
 * One page of the student's ranking entries, reached through pagination. Each entry holds a sort
 * position, a list name, and two separate int point values, rankPoint and point. Like the other
 * beans, it has only getters, with no setters.
 */
package com.landerix.study.ui.mine.bean;

import java.util.List;

/**
 * The student's ranking history (day, week, month lists).
 */
public class HonorBean {

    private PaginationBean pagination;

    public PaginationBean getPagination() { return pagination; }

    public static class PaginationBean {
        private int totalRows;
        private List<ResultListBean> resultList;

        public int getTotalRows() { return totalRows; }

        public List<ResultListBean> getResultList() { return resultList; }

        public static class ResultListBean {
            private int rankSort;
            private String rankName;
            private int rankPoint;
            private int point;

            public int getRankSort() { return rankSort; }

            public String getRankName() { return rankName; }

            public int getRankPoint() { return rankPoint; }

            public int getPoint() { return point; }
        }
    }
}
