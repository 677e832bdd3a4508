/*
 * Serializable teacher record with getters only, so it can travel in a Bundle or Intent extra;
 * ints read 0 and strings null until filled.
 */
package com.landerix.study.ui.lesson.bean;

import java.io.Serializable;

/**
 * A teacher bound to the student; addTime starts with the yyyy-MM-dd date.
 */
public class LessonTeacherBean implements Serializable {

    private int id;
    private String realName;
    private String institutionName;
    private String campusName;
    private String addTime;
    private String userImgUrl;
    private String code;

    public int getId() { return id; }

    public String getRealName() { return realName; }

    public String getInstitutionName() { return institutionName; }

    public String getCampusName() { return campusName; }

    /**
     * Taking the first 10 characters gives just the yyyy-MM-dd date.
     */
    public String getAddTime() { return addTime; }

    public String getUserImgUrl() { return userImgUrl; }

    public String getCode() { return code; }
}
