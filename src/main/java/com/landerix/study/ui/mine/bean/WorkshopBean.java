/*
 * Data holder for a paged list of items, each carrying image placement values, score values,
 * validity strings and two flags. Everything sits inside pagination, which holds the total row
 * count and the current result list together. The class only stores values and does no checking,
 * so any of them may be null or 0 if never set.
 */
package com.landerix.study.ui.mine.bean;

import java.util.List;

public class WorkshopBean {

    /**
     * The only top-level field; callers reach both the list and the total through it, so a null
     * pagination means no list either.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }




    /**
     * Unlike FrogMoneyBean.PaginationBean, this one carries the result list along with the total.
     */
    public static class PaginationBean {

        /**
         * Stored separately from resultList, so it can differ from the number of items actually
         * held.
         */
        private int totalRows;
        private List<ResultListBean> resultList;

        public int getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * One list item: where and how wide its image is placed, its level name and image URL, the
         * scores it requires and gives, its ids, and whether it is exchangeable and in use.
         */
        public static class ResultListBean {

            /**
             * leftOffset, topOffset and width are plain ints with no unit stated in this class.
             */
            private int leftOffset;
            private String levelImgUrl;
            private int studentHeadwearId;
            private int topOffset;
            private int width;
            /**
             * Each of these two boolean fields has two accessor pairs:
             * isExchangeable/setExchangeable and isIsExchangeable/setIsExchangeable read and write
             * the same field, and the isUse pairs do the same.
             */
            private boolean isExchangeable;
            private boolean isUse;
            /**
             * validDay and effectiveDays are kept as Strings, so any day count in them needs
             * parsing before use.
             */
            private String validDay;

            public boolean isExchangeable() {
                return isExchangeable;
            }

            public void setExchangeable(boolean exchangeable) {
                isExchangeable = exchangeable;
            }

            public boolean isUse() {
                return isUse;
            }

            public void setUse(boolean use) {
                isUse = use;
            }

            public String getValidDay() {
                return validDay;
            }

            public void setValidDay(String validDay) {
                this.validDay = validDay;
            }

            public String getEffectiveDays() {
                return effectiveDays;
            }

            public void setEffectiveDays(String effectiveDays) {
                this.effectiveDays = effectiveDays;
            }

            /**
             * More fields are declared after the first accessors. requireScore and giftScore are
             * ints that default to 0 when unset.
             */
            private int requireScore;
            private String effectiveDays;
            private int giftScore;
            private int studentId;
            private String levelName;
            /**
             * id is separate from studentHeadwearId and studentId; all three are ints with no link
             * enforced between them.
             */
            private int id;

            public int getLeftOffset() {
                return leftOffset;
            }

            public void setLeftOffset(int leftOffset) {
                this.leftOffset = leftOffset;
            }

            public String getLevelImgUrl() {
                return levelImgUrl;
            }

            public void setLevelImgUrl(String levelImgUrl) {
                this.levelImgUrl = levelImgUrl;
            }

            public int getStudentHeadwearId() {
                return studentHeadwearId;
            }

            public void setStudentHeadwearId(int studentHeadwearId) {
                this.studentHeadwearId = studentHeadwearId;
            }

            public int getTopOffset() {
                return topOffset;
            }

            public void setTopOffset(int topOffset) {
                this.topOffset = topOffset;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            /**
             * Returns the same field as isExchangeable(), so both always agree.
             */
            public boolean isIsExchangeable() {
                return isExchangeable;
            }

            public void setIsExchangeable(boolean isExchangeable) {
                this.isExchangeable = isExchangeable;
            }

            /**
             * Reads the same field as isUse(); setting it through either setter changes both
             * getters.
             */
            public boolean isIsUse() {
                return isUse;
            }

            public void setIsUse(boolean isUse) {
                this.isUse = isUse;
            }

            public int getRequireScore() {
                return requireScore;
            }

            public void setRequireScore(int requireScore) {
                this.requireScore = requireScore;
            }

            public int getGiftScore() {
                return giftScore;
            }

            public void setGiftScore(int giftScore) {
                this.giftScore = giftScore;
            }

            public int getStudentId() {
                return studentId;
            }

            public void setStudentId(int studentId) {
                this.studentId = studentId;
            }

            public String getLevelName() {
                return levelName;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
