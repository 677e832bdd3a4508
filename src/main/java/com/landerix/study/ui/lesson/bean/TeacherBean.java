package com.landerix.study.ui.lesson.bean;

import java.io.Serializable;

/**
 * Serializable teacher record: id, name, avatar URL, campus, institution and price. The tab, list
 * and conflict rows read its name, avatar and campus.
 */
public class TeacherBean implements Serializable {
    /**
     * A primitive, so an unset id reads as 0 rather than null.
     */
    private int id;

    private String realName;

    /**
     * Can be null; the adapters prefix it with "", which sends the text "null" to the image
     * loader.
     */
    private String userImgUrl;

    private String campusName;

    private String institutionName;

    /**
     * Boxed, so a missing price stays null; callers must check it before unboxing.
     */
    private Double lessonPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public Double getLessonPrice() {
        return lessonPrice;
    }

    public void setLessonPrice(Double lessonPrice) {
        this.lessonPrice = lessonPrice;
    }
}
