/*
 * Read-only shape of a paged song list: pagination holds resultList, and each entry carries an id,
 * a name, a course type id, a textbook id and an ordering value. Unlike the other ids, textbookId
 * is a String, so it can be null.
 */
package com.valmeren.student.lib.beans;

import java.util.List;

/**
 * 歌曲列表
 */
public class PracticeMusicTypeBean {

    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public static class PaginationBean {

        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {

            private int id;
            private String name;
            private int courseTypeId;
            private String textbookId;
            /**
             * Stored as given; nothing in this class sorts by it.
             */
            private int myOrder;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getCourseTypeId() {
                return courseTypeId;
            }

            public String getTextbookId() {
                return textbookId;
            }

            public int getMyOrder() {
                return myOrder;
            }
        }
    }
}
