/*
 * Holds one page of shop headwear data as a plain getter and setter model. The pagination object
 * carries a row total and the list of items. Each item carries the display fields ShopAdapter
 * binds, plus the sizing and offset numbers it uses to place the avatar. Nothing here checks or
 * changes values: getters return exactly what was set, including null lists and strings.
 */
package com.landerix.study.ui.shop.bean;

import java.util.List;

public class ShopBean {

    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Groups the page's item list with totalRows. The list is null until it is set, so callers of
     * getResultList must handle that case.
     */
    public static class PaginationBean {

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
         * One shop item. Its numeric layout fields are scaled by ShopAdapter, not here.
         */
        public static class ResultListBean {

            /**
             * Kept as text, and ShopAdapter shows it followed by a suffix, so any value appears
             * unchanged.
             */
            private String exchange;
            private int id;
            private boolean isDel;
            private boolean isUse;
            /**
             * Typed as Object, so whatever was set, of any type or null, comes back without
             * conversion.
             */
            private Object effectiveDays;
            /**
             * Horizontal offset for the avatar. ShopAdapter takes 96% of it with integer division,
             * passes that through dip2px and uses the result as the left margin.
             */
            private int leftOffset;
            /**
             * A string rather than a number, so it can go straight to setText as the price label.
             */
            private String requireScore;
            private boolean isExchangeable;
            private int giftScore;
            private String levelImgUrl;
            private String levelName;
            private String studentId;
            /**
             * Vertical offset, scaled like leftOffset. ShopAdapter adds 3 pixels after conversion
             * to form the top margin.
             */
            private int topOffset;
            private int validDay;

            public int getValidDay() {
                return validDay;
            }

            public void setValidDay(int validDay) {
                this.validDay = validDay;
            }

            /**
             * Sets both the avatar's width and its height in ShopAdapter, so an item cannot ask
             * for a non-square avatar.
             */
            private int width;

            public String getExchange() {
                return exchange;
            }

            public void setExchange(String exchange) {
                this.exchange = exchange;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Boolean getters add an is prefix to names that already start with is, which gives
             * isIsDel, isIsUse and isIsExchangeable.
             */
            public boolean isIsDel() {
                return isDel;
            }

            public void setIsDel(boolean isDel) {
                this.isDel = isDel;
            }

            public boolean isIsUse() {
                return isUse;
            }

            public void setIsUse(boolean isUse) {
                this.isUse = isUse;
            }

            public Object getEffectiveDays() {
                return effectiveDays;
            }

            public void setEffectiveDays(Object effectiveDays) {
                this.effectiveDays = effectiveDays;
            }

            public int getLeftOffset() {
                return leftOffset;
            }

            public void setLeftOffset(int leftOffset) {
                this.leftOffset = leftOffset;
            }

            public boolean isIsExchangeable() {
                return isExchangeable;
            }

            public void setIsExchangeable(boolean isExchangeable) {
                this.isExchangeable = isExchangeable;
            }

            public int getGiftScore() {
                return giftScore;
            }

            public void setGiftScore(int giftScore) {
                this.giftScore = giftScore;
            }

            public String getLevelImgUrl() {
                return levelImgUrl;
            }

            public void setLevelImgUrl(String levelImgUrl) {
                this.levelImgUrl = levelImgUrl;
            }

            public String getLevelName() {
                return levelName;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public String getStudentId() {
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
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

            public String getRequireScore() {
                return requireScore;
            }

            public void setRequireScore(String requireScore) {
                this.requireScore = requireScore;
            }
        }
    }
}
