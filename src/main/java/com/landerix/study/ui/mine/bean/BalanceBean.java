/*
 * Holds one page of account records. Unlike the other paged beans here, resultList sits beside
 * pagination rather than inside it. So totalRows and the entries come from two separate getters on
 * this outer class, and either one is null when it is not set.
 */
package com.landerix.study.ui.mine.bean;

import java.util.List;

/**
 * Account records in a date range. type: 1 course, 2 recharge, 3 activation code, 4 textbook,
 * 5 activity, 6 other; createTm2 is "yyyy-MM-dd HH:mm".
 */
public class BalanceBean {

    private PaginationBean pagination;
    private List<ResultListBean> resultList;

    public PaginationBean getPagination() { return pagination; }

    public List<ResultListBean> getResultList() { return resultList; }

    public static class PaginationBean {
        private int totalRows;

        public int getTotalRows() { return totalRows; }
    }

    public static class ResultListBean {
        private int type;
        /**
         * amount and balance are doubles, so adding records up can drift by binary rounding; 0.1 +
         * 0.2 gives 0.30000000000000004.
         */
        private double amount;
        private double balance;
        private String courseType;
        private String teacherName;
        private String createTm2;

        public int getType() { return type; }

        public double getAmount() { return amount; }

        public double getBalance() { return balance; }

        public String getCourseType() { return courseType; }

        public String getTeacherName() { return teacherName; }

        public String getCreateTm2() { return createTm2; }
    }
}
