/*
 * Read-only shape of a paged book list: pagination wraps resultList, and each entry carries ids, a
 * name, two image URLs, a favourite id, two counts and a common flag. There are only getters, so
 * any field left unset keeps its Java default of 0, null or false.
 */
package com.valmeren.student.lib.beans;

import java.util.List;

/**
 * 书籍列表
 */
public class CourseBookBean {

    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public static class PaginationBean {

        /**
         * Stays null when the data had no result list, so readers should check it before
         * iterating.
         */
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {

            private int id;
            private String name;
            private String imgUrl;
            private String textbookImgUrl;
            /**
             * A plain int, so a book with no favourite id reads as 0.
             */
            private int favouriteId;
            private int textBookNum;
            private int num;
            private boolean common;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getTextbookImgUrl() {
                return textbookImgUrl;
            }

            public int getFavouriteId() {
                return favouriteId;
            }

            public int getTextBookNum() {
                return textBookNum;
            }

            public int getNum() {
                return num;
            }

            public boolean isCommon() {
                return common;
            }
        }
    }
}
