/*
 * Holds a homework detail: one entity with course, teacher, textbook, description, song and file
 * fields, plus a list of attached files. Only the nested EntityBean and HomeworkFilesBean
 * implement Serializable, so the outer bean cannot go into a Bundle and the entity is what gets
 * carried. Setters on a few entity fields allow the id, type, content, grade, song name and file
 * paths to change after the entity is built.
 */
package com.landerix.study.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 作业详情: the homework entity, also carried to ShareWorkActivity in a Bundle.
 */
public class WorkDetailsBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    /**
     * Serializable so it can be put in a Bundle as a whole, which means every field it holds,
     * including the file list, must stay serializable too.
     */
    public static class EntityBean implements Serializable {
        private int id;
        private int homeWorkType;
        private String courseImgUrl;
        private String courseType;
        private String createTm;
        private String teacherName;
        private String textbookName;
        private String homeworkDescribe;
        /**
         * practiceTimes and point are Strings, so any arithmetic on them needs parsing first.
         */
        private String practiceTimes;
        private String homeworkContent;
        private int homeworkGrade;
        private String songName;
        private String songId;
        private String fileId;
        /**
         * filePath and videoFilePath have setters, so they can be replaced after loading, which
         * changes what later readers of this entity see.
         */
        private String filePath;
        private String videoFilePath;
        private String point;
        private int permissionType;
        private int myOrder;
        private int courseTypeId;
        /**
         * May be null when absent; each entry pairs an int type with a file path.
         */
        private List<HomeworkFilesBean> homeworkFiles;

        public int getId() { return id; }

        public void setId(int id) { this.id = id; }

        public int getHomeWorkType() { return homeWorkType; }

        public void setHomeWorkType(int homeWorkType) { this.homeWorkType = homeWorkType; }

        public String getCourseImgUrl() { return courseImgUrl; }

        public String getCourseType() { return courseType; }

        public String getCreateTm() { return createTm; }

        public String getTeacherName() { return teacherName; }

        public String getTextbookName() { return textbookName; }

        public String getHomeworkDescribe() { return homeworkDescribe; }

        public String getPracticeTimes() { return practiceTimes; }

        public String getHomeworkContent() { return homeworkContent; }

        public void setHomeworkContent(String homeworkContent) { this.homeworkContent = homeworkContent; }

        public int getHomeworkGrade() { return homeworkGrade; }

        public void setHomeworkGrade(int homeworkGrade) { this.homeworkGrade = homeworkGrade; }

        public String getSongName() { return songName; }

        public void setSongName(String songName) { this.songName = songName; }

        public String getSongId() { return songId; }

        public String getFileId() { return fileId; }

        public String getFilePath() { return filePath; }

        public void setFilePath(String filePath) { this.filePath = filePath; }

        public String getVideoFilePath() { return videoFilePath; }

        public void setVideoFilePath(String videoFilePath) { this.videoFilePath = videoFilePath; }

        public String getPoint() { return point; }

        public int getPermissionType() { return permissionType; }

        public int getMyOrder() { return myOrder; }

        public int getCourseTypeId() { return courseTypeId; }

        public List<HomeworkFilesBean> getHomeworkFiles() { return homeworkFiles; }

        /**
         * Also Serializable, which EntityBean's list field needs for the entity to serialize.
         */
        public static class HomeworkFilesBean implements Serializable {
            private int type;
            private String filePath;

            public int getType() { return type; }

            public String getFilePath() { return filePath; }
        }
    }
}
