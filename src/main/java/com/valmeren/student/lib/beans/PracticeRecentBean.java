/*
 * Wraps a list of practice records, each a nested bean of course, song, textbook, page and score
 * fields with plain accessors. The outer getter and setter pass the list reference through
 * unchanged, so the holder and the caller share one list and a change on either side shows in the
 * other.
 */
package com.valmeren.student.lib.beans;

import java.util.List;

public class PracticeRecentBean {


    /**
     * Null until setPracticeRecordList runs, so code that iterates the result must handle that
     * case.
     */
    private List<PracticeRecordListBean> practiceRecordList;

    public List<PracticeRecordListBean> getPracticeRecordList() {
        return practiceRecordList;
    }

    public void setPracticeRecordList(List<PracticeRecordListBean> practiceRecordList) {
        this.practiceRecordList = practiceRecordList;
    }

    /**
     * Static nested, so records can be built without an outer PracticeRecentBean; its strings
     * default to null and its ints to 0.
     */
    public static class PracticeRecordListBean {

        private String courseType;
        /**
         * Kept as a String, so any formatting is done before it is set; the bean neither parses
         * nor checks it.
         */
        private String formatCreateTm;
        private int pageNum;
        private int songId;
        private String songName;
        /**
         * Stored as given with no bounds, so a negative or oversized score passes through
         * unchanged.
         */
        private int sumscore;
        private String textBookName;
        private int timeSongCount;

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getFormatCreateTm() {
            return formatCreateTm;
        }

        public void setFormatCreateTm(String formatCreateTm) {
            this.formatCreateTm = formatCreateTm;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getSongId() {
            return songId;
        }

        public void setSongId(int songId) {
            this.songId = songId;
        }

        public String getSongName() {
            return songName;
        }

        public void setSongName(String songName) {
            this.songName = songName;
        }

        public int getSumscore() {
            return sumscore;
        }

        public void setSumscore(int sumscore) {
            this.sumscore = sumscore;
        }

        public String getTextBookName() {
            return textBookName;
        }

        public void setTextBookName(String textBookName) {
            this.textBookName = textBookName;
        }

        public int getTimeSongCount() {
            return timeSongCount;
        }

        public void setTimeSongCount(int timeSongCount) {
            this.timeSongCount = timeSongCount;
        }
    }
}
