/*
 * Read-only holder for a practice record page. num and sumPoint are summary values, pagination
 * gives totalPages and totalRows, and practiceRecordList carries the page's rows. There are no
 * setters, so unfilled ints read 0, doubles 0.0 and references null, and callers check pagination
 * and the list before use.
 */
package com.landerix.study.ui.home.bean;

import java.util.List;

/**
 * 练琴记录: totals, paging and one page of practice records.
 */
public class PracticeRecordBean {

    private int num;
    /**
     * Held as a double, so fractional point sums keep their decimals.
     */
    private double sumPoint;
    private PaginationBean pagination;
    private List<PracticeRecordListBean> practiceRecordList;

    public int getNum() { return num; }

    public double getSumPoint() { return sumPoint; }

    public PaginationBean getPagination() { return pagination; }

    public List<PracticeRecordListBean> getPracticeRecordList() { return practiceRecordList; }

    public static class PaginationBean {
        /**
         * Both totals are present, so callers can read the page count directly instead of deriving
         * it from totalRows.
         */
        private int totalPages;
        private int totalRows;

        public int getTotalPages() { return totalPages; }

        public int getTotalRows() { return totalRows; }
    }

    public static class PracticeRecordListBean {
        private String formatCreateTm;
        private int permissionType;
        private int myOrder;
        private int courseTypeId;
        /**
         * songId is a long here, while WorkBean and WorkDetailsBean hold it as a String.
         */
        private long songId;
        private String courseType;
        private String songName;
        private double sumscore;
        private int sumduration;
        private int timeSongCount;
        private String courseImgUrl;

        public String getFormatCreateTm() { return formatCreateTm; }

        public int getPermissionType() { return permissionType; }

        public int getMyOrder() { return myOrder; }

        public int getCourseTypeId() { return courseTypeId; }

        public long getSongId() { return songId; }

        public String getCourseType() { return courseType; }

        public String getSongName() { return songName; }

        public double getSumscore() { return sumscore; }

        public int getSumduration() { return sumduration; }

        public int getTimeSongCount() { return timeSongCount; }

        public String getCourseImgUrl() { return courseImgUrl; }
    }
}
