/*
 * Carries one page of a ranking list plus a separate entry for the viewing student. ExampleBean
 * repeats every ResultListBean field and adds rankName, so the student's own entry can show a rank
 * title that list rows lack. Values are filled only from outside, as there are no setters.
 */
package com.landerix.study.ui.main.bean;

import java.util.List;

/**
 * A ranking page; pagination.example is the current student's own entry.
 */
public class SeniorityFragmentBean {

    private PaginationBean pagination;

    public PaginationBean getPagination() { return pagination; }

    public static class PaginationBean {
        private int totalRows;
        private List<ResultListBean> resultList;
        /**
         * A separate object, not an element of resultList, so it can be read even when resultList
         * is empty or null.
         */
        private ExampleBean example;

        public int getTotalRows() { return totalRows; }

        public List<ResultListBean> getResultList() { return resultList; }

        public ExampleBean getExample() { return example; }

        public static class ResultListBean {
            private int id;
            /**
             * rankSort, rankPoint and hmwkTopTimes are strings; parse them before ordering or
             * arithmetic, since string order puts "10" before "9".
             */
            private String rankSort;
            private String studentName;
            private String rankPoint;
            private String hmwkTopTimes;
            private String studentImgUrl;
            private int sex;

            public int getId() { return id; }

            public String getRankSort() { return rankSort; }

            public String getStudentName() { return studentName; }

            public String getRankPoint() { return rankPoint; }

            public String getHmwkTopTimes() { return hmwkTopTimes; }

            public String getStudentImgUrl() { return studentImgUrl; }

            public int getSex() { return sex; }
        }

        public static class ExampleBean {
            private int id;
            private String rankSort;
            private String studentName;
            private String rankPoint;
            private String hmwkTopTimes;
            private String studentImgUrl;
            private int sex;
            /**
             * The one field ExampleBean has beyond ResultListBean.
             */
            private String rankName;

            public int getId() { return id; }

            public String getRankSort() { return rankSort; }

            public String getStudentName() { return studentName; }

            public String getRankPoint() { return rankPoint; }

            public String getHmwkTopTimes() { return hmwkTopTimes; }

            public String getStudentImgUrl() { return studentImgUrl; }

            public int getSex() { return sex; }

            public String getRankName() { return rankName; }
        }
    }
}
