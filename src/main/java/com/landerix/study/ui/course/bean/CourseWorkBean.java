/*
 * Carries a list of homework entries, each an EntityListBean of plain fields that its getters and
 * setters store and return unchanged, with no other logic. isPlay and myOrder sit alongside the
 * homework data and can be changed at any time through their setters. homeworkFiles reuses the
 * file type nested in WorkDetailsBean rather than declaring its own.
 */
package com.landerix.study.ui.course.bean;

import com.landerix.study.ui.home.bean.WorkDetailsBean;

import java.util.List;

public class CourseWorkBean {

    /**
     * Null until setEntityList runs.
     */
    private List<EntityListBean> entityList;

    public List<EntityListBean> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<EntityListBean> entityList) {
        this.entityList = entityList;
    }

    public static class EntityListBean {

        private String homeworkDescribe;
        private int coursePermissionType;
        private String point;
        /**
         * Grades here are Strings, while CourseBean's teacherGrade is an int, so a missing grade
         * shows up here as null rather than 0.
         */
        private String teacherGrade;
        private int courseTypeId;
        private String filePath;
        private String songId;
        private String teacherContent;
        private String homeworkGrade;
        private String songName;
        /**
         * The id is a String, so comparisons must use equals rather than ==.
         */
        private String homeworkId;
        private String textbookName;
        private String homeworkContent;
        /**
         * Has a getter but no setter, and nothing in this class assigns it, so callers must expect
         * null.
         */
        private List<WorkDetailsBean.EntityBean.HomeworkFilesBean> homeworkFiles;
        /**
         * The setter is named setPlay and the getter isPlay, so JavaBeans-style tools see a
         * property called play, not isPlay.
         */
        private boolean isPlay;
        /**
         * Plain int defaulting to 0; nothing here keeps values unique across the entries of
         * entityList.
         */
        private int myOrder;
        private String videoFilePath;

        public String getVideoFilePath() {
            return videoFilePath;
        }

        public void setVideoFilePath(String videoFilePath) {
            this.videoFilePath = videoFilePath;
        }

        public int getMyOrder() {
            return myOrder;
        }

        public void setMyOrder(int myOrder) {
            this.myOrder = myOrder;
        }

        public int getCoursePermissionType() {
            return coursePermissionType;
        }

        public void setCoursePermissionType(int coursePermissionType) {
            this.coursePermissionType = coursePermissionType;
        }

        public int getCourseTypeId() {
            return courseTypeId;
        }

        public void setCourseTypeId(int courseTypeId) {
            this.courseTypeId = courseTypeId;
        }

        public String getTextbookName() {
            return textbookName;
        }

        public void setTextbookName(String textbookName) {
            this.textbookName = textbookName;
        }

        public List<WorkDetailsBean.EntityBean.HomeworkFilesBean> getHomeworkFiles() {
            return homeworkFiles;
        }

        public String getHomeworkContent() {
            return homeworkContent;
        }

        public void setHomeworkContent(String homeworkContent) {
            this.homeworkContent = homeworkContent;
        }

        public boolean isPlay() {
            return isPlay;
        }

        public void setPlay(boolean play) {
            isPlay = play;
        }

        public String getHomeworkDescribe() {
            return homeworkDescribe;
        }

        public void setHomeworkDescribe(String homeworkDescribe) {
            this.homeworkDescribe = homeworkDescribe;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getHomeworkGrade() {
            return homeworkGrade;
        }

        public void setHomeworkGrade(String homeworkGrade) {
            this.homeworkGrade = homeworkGrade;
        }

        public String getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(String homeworkId) {
            this.homeworkId = homeworkId;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getSongId() {
            return songId;
        }

        public void setSongId(String songId) {
            this.songId = songId;
        }

        public String getSongName() {
            return songName;
        }

        public void setSongName(String songName) {
            this.songName = songName;
        }

        public String getTeacherContent() {
            return teacherContent;
        }

        public void setTeacherContent(String teacherContent) {
            this.teacherContent = teacherContent;
        }

        public String getTeacherGrade() {
            return teacherGrade;
        }

        public void setTeacherGrade(String teacherGrade) {
            this.teacherGrade = teacherGrade;
        }
    }
}
