/*
 * Data holder for a points summary: two string totals, a list of per-entry point records, a list
 * of time strings, a separate count, and page totals. FrogMoneyPresenter receives it as the data
 * of a ResponseBase and passes it to FrogMoneyView.getBonusPoint. FrogMoneyNewBean reuses the
 * nested BonusPointListBean type.
 */
package com.landerix.study.ui.mine.bean;

import java.util.List;

public class FrogMoneyBean {

    /**
     * num and sumPoint are Strings, not numbers, so a caller that needs to do arithmetic on them
     * must parse them first.
     */
    private String num;
    private String sumPoint;
    private List<BonusPointListBean> bonusPointList;
    private List<BonusPointTimeListBean> bonusPointTimeList;
    /**
     * Kept apart from bonusPointTimeList: no setter here updates one from the other, so this count
     * need not equal the list's size.
     */
    private int bonusPointTimeListCount;
    /**
     * Null until setPagination is called; the int fields default to 0 when never set.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public int getBonusPointTimeListCount() {
        return bonusPointTimeListCount;
    }

    public void setBonusPointTimeListCount(int bonusPointTimeListCount) {
        this.bonusPointTimeListCount = bonusPointTimeListCount;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSumPoint() {
        return sumPoint;
    }

    public void setSumPoint(String sumPoint) {
        this.sumPoint = sumPoint;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes alter this bean; null
     * if never set.
     */
    public List<BonusPointListBean> getBonusPointList() {
        return bonusPointList;
    }

    public void setBonusPointList(List<BonusPointListBean> bonusPointList) {
        this.bonusPointList = bonusPointList;
    }

    public List<BonusPointTimeListBean> getBonusPointTimeList() {
        return bonusPointTimeList;
    }

    public void setBonusPointTimeList(List<BonusPointTimeListBean> bonusPointTimeList) {
        this.bonusPointTimeList = bonusPointTimeList;
    }

    /**
     * Holds only page and row totals; the rows themselves live in the lists of the outer bean.
     */
    public static class PaginationBean {

        private int totalPages;
        private int totalRows;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }
    }

    /**
     * One points record: a formatted time string, the summed points and record count for its time
     * type, and an int type that has no named values in this class.
     */
    public static class BonusPointListBean {

        private String formatBonusPointTm;
        private int timeTypeSumPoint;
        private int timeTypeCount;
        private int type;

        public String getFormatBonusPointTm() {
            return formatBonusPointTm;
        }

        public void setFormatBonusPointTm(String formatBonusPointTm) {
            this.formatBonusPointTm = formatBonusPointTm;
        }

        public int getTimeTypeSumPoint() {
            return timeTypeSumPoint;
        }

        /**
         * Takes a plain int, matching the field; unset values read back as 0.
         */
        public void setTimeTypeSumPoint(int  timeTypeSumPoint) {
            this.timeTypeSumPoint = timeTypeSumPoint;
        }

        public int getTimeTypeCount() {
            return timeTypeCount;
        }

        public void setTimeTypeCount(int timeTypeCount) {
            this.timeTypeCount = timeTypeCount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Wraps a single time string per entry of bonusPointTimeList.
     */
    public static class BonusPointTimeListBean {

        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
