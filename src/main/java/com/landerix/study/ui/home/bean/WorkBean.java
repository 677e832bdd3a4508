/*
 * Read-only holder for a homework page: homeWorkList holds the rows, pagination holds only
 * totalRows, and homeWorkTimeListCount is a separate count. With no setters, fields read 0 or null
 * until filled, so the list and pagination need null checks.
 */
package com.landerix.study.ui.home.bean;

import java.util.List;

/**
 * 我的作业: homework rows, the count that pages them and the paging totals.
 */
public class WorkBean {

    private int homeWorkTimeListCount;
    private PaginationBean pagination;
    private List<HomeWorkListBean> homeWorkList;

    public int getHomeWorkTimeListCount() { return homeWorkTimeListCount; }

    public PaginationBean getPagination() { return pagination; }

    public List<HomeWorkListBean> getHomeWorkList() { return homeWorkList; }

    public static class PaginationBean {
        private int totalRows;

        public int getTotalRows() { return totalRows; }
    }

    public static class HomeWorkListBean {
        private int id;
        /**
         * An int type code; WorkDetailsBean carries the same field with a setter.
         */
        private int homeWorkType;
        private String courseImgUrl;
        private String createTm;
        private String courseType;
        private String songName;
        private String teacherName;
        /**
         * point and songId are Strings here, so numeric use needs parsing; PracticeRecordBean
         * keeps songId as a long.
         */
        private String point;
        private String songId;
        /**
         * Separate ids for the video file and the other file, and either may be null.
         */
        private String videoFileId;
        private String fileId;
        private int homeworkGrade;

        public int getId() { return id; }

        public int getHomeWorkType() { return homeWorkType; }

        public String getCourseImgUrl() { return courseImgUrl; }

        public String getCreateTm() { return createTm; }

        public String getCourseType() { return courseType; }

        public String getSongName() { return songName; }

        public String getTeacherName() { return teacherName; }

        public String getPoint() { return point; }

        public String getSongId() { return songId; }

        public String getVideoFileId() { return videoFileId; }

        public String getFileId() { return fileId; }

        public int getHomeworkGrade() { return homeworkGrade; }
    }
}
