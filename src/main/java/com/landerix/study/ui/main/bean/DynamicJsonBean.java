/*
 * Holds the fields HeroseDynamicFragment reads from a row's JSON text through Gson, which fills
 * these private fields by name. Keys absent from the JSON leave ints at 0 and Strings null.
 */
package com.landerix.study.ui.main.bean;

public class DynamicJsonBean {

    private int permissionType;
    /**
     * Read by HeroseDynamicFragment.checkDredgeState: 0 shows an OpenCourseDialog for
     * courseTypeId, and any other value goes straight to opening practice.
     */
    private int myOrder;
    /**
     * Passed both to OpenCourseDialog and to MembersExpired.expired in the fragment.
     */
    private int courseTypeId;
    private int teacherGrade;
    private int homeworkGrade;
    private String songName;
    /**
     * The id handed to ActivityUtils.openPracticeMain when a tap is confirmed.
     */
    private int songId;
    private String rankName;
    /**
     * Kept as a String, unlike the int fields here, so callers must parse it for numeric use.
     */
    private String rankSort;
    private String levelName;

    public int getPermissionType() {
        return permissionType;
    }

    public void setPermissionType(int permissionType) {
        this.permissionType = permissionType;
    }

    public int getMyOrder() {
        return myOrder;
    }

    public void setMyOrder(int myOrder) {
        this.myOrder = myOrder;
    }

    public int getCourseTypeId() {
        return courseTypeId;
    }

    public void setCourseTypeId(int courseTypeId) {
        this.courseTypeId = courseTypeId;
    }

    public int getTeacherGrade() {
        return teacherGrade;
    }

    public void setTeacherGrade(int teacherGrade) {
        this.teacherGrade = teacherGrade;
    }

    public int getHomeworkGrade() {
        return homeworkGrade;
    }

    public void setHomeworkGrade(int homeworkGrade) {
        this.homeworkGrade = homeworkGrade;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public int getSongId() {
        return songId;
    }

    public void setSongId(int songId) {
        this.songId = songId;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getRankSort() {
        return rankSort;
    }

    public void setRankSort(String rankSort) {
        this.rankSort = rankSort;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
