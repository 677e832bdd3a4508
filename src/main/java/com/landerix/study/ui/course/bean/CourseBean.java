/*
 * Holds one page of course records as plain stored data: CourseBean wraps a PaginationBean, which
 * pairs a total row count with the ResultListBean entries of the current page. No method validates
 * or derives anything; each getter returns exactly what its setter last stored. A field that was
 * never set reads as Java's default: 0 for int and null for String, Object and List.
 */
package com.landerix.study.ui.course.bean;

import java.util.List;

public class CourseBean {

    /**
     * Null until setPagination is called, so callers chaining getPagination().getResultList() must
     * handle null at both steps.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public static class PaginationBean {

        /**
         * Stored apart from resultList and never checked against it, so it can exceed
         * resultList.size(), for example 45 total rows while the current page holds 10 entries.
         */
        private int totalRows;
        /**
         * The list reference itself is kept and returned, so changes made through it are seen by
         * every holder of this bean.
         */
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
         * One course entry. Its int fields default to 0 when never set, so a grade or count of 0
         * cannot be told apart from a missing value.
         */
        public static class ResultListBean {

            private String teacherName;
            private int id;
            private String courseType;
            private String roomName;
            private int courseId;
            private int minute;
            /**
             * Typed Object, so it accepts a value of any type and readers must check and cast
             * before use.
             */
            private Object createTm;
            private String startTmFormat;
            private String courseStartFormatTime;
            /**
             * Kept exactly as the string it was given; no parsing happens here, so any format or
             * time-zone handling belongs to whoever reads it.
             */
            private String checkinTm;
            /**
             * Held as an int, unlike the String teacherGrade in CourseWorkBean.EntityListBean, so
             * values from the two beans need converting before they can be compared.
             */
            private int teacherGrade;
            private int studentGrade;
            private String teacherContent;
            private String teacherCheckTime;
            /**
             * The three homework counters are independent ints; nothing here keeps the complete or
             * check counts at or below homeWorkCount.
             */
            private int homeWorkCount;
            private int homeWorkCompleteCount;
            private int homeWorkCheckCount;
            /**
             * Object-typed like createTm, with the same need to check and cast before use.
             */
            private Object academicConfirm;
            private String courseImgUrl;
            private String filePath;

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCourseType() {
                return courseType;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public String getRoomName() {
                return roomName;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public int getMinute() {
                return minute;
            }

            public void setMinute(int minute) {
                this.minute = minute;
            }

            public Object getCreateTm() {
                return createTm;
            }

            public void setCreateTm(Object createTm) {
                this.createTm = createTm;
            }

            public String getStartTmFormat() {
                return startTmFormat;
            }

            public void setStartTmFormat(String startTmFormat) {
                this.startTmFormat = startTmFormat;
            }

            public String getCourseStartFormatTime() {
                return courseStartFormatTime;
            }

            public void setCourseStartFormatTime(String courseStartFormatTime) {
                this.courseStartFormatTime = courseStartFormatTime;
            }

            public String getCheckinTm() {
                return checkinTm;
            }

            public void setCheckinTm(String checkinTm) {
                this.checkinTm = checkinTm;
            }

            public int getTeacherGrade() {
                return teacherGrade;
            }

            public void setTeacherGrade(int teacherGrade) {
                this.teacherGrade = teacherGrade;
            }

            public int getStudentGrade() {
                return studentGrade;
            }

            public void setStudentGrade(int studentGrade) {
                this.studentGrade = studentGrade;
            }

            public String getTeacherContent() {
                return teacherContent;
            }

            public void setTeacherContent(String teacherContent) {
                this.teacherContent = teacherContent;
            }

            public String getTeacherCheckTime() {
                return teacherCheckTime;
            }

            public void setTeacherCheckTime(String teacherCheckTime) {
                this.teacherCheckTime = teacherCheckTime;
            }

            public int getHomeWorkCount() {
                return homeWorkCount;
            }

            public void setHomeWorkCount(int homeWorkCount) {
                this.homeWorkCount = homeWorkCount;
            }

            public int getHomeWorkCompleteCount() {
                return homeWorkCompleteCount;
            }

            public void setHomeWorkCompleteCount(int homeWorkCompleteCount) {
                this.homeWorkCompleteCount = homeWorkCompleteCount;
            }

            public int getHomeWorkCheckCount() {
                return homeWorkCheckCount;
            }

            public void setHomeWorkCheckCount(int homeWorkCheckCount) {
                this.homeWorkCheckCount = homeWorkCheckCount;
            }

            public Object getAcademicConfirm() {
                return academicConfirm;
            }

            public void setAcademicConfirm(Object academicConfirm) {
                this.academicConfirm = academicConfirm;
            }

            public String getCourseImgUrl() {
                return courseImgUrl;
            }

            public void setCourseImgUrl(String courseImgUrl) {
                this.courseImgUrl = courseImgUrl;
            }

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }
        }
    }
}
