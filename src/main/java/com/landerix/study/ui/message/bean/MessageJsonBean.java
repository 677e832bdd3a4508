/*
 * Flat holder for a parsed jsonObj. One class covers several message kinds, so a given message
 * fills only the fields it has. Any field nothing sets keeps its Java default: null for the
 * strings, 0 for point and 0.0 for amount. It has getters only, with no setters or constructor.
 */
package com.landerix.study.ui.message.bean;

/**
 * Details carried in a message's jsonObj (course review, homework review, wallet change).
 */
public class MessageJsonBean {

    private String songNames;
    private int point;
    private String teacherGrade;
    private String teacherContent;
    private String homeworkContent;
    private String homeworkGrade;
    private String courseType;
    private String teacherName;
    private String courseTime;
    /**
     * A double, so money values carry binary rounding; for example, 0.1 is not stored exactly, and
     * sums such as 0.1 + 0.2 give 0.30000000000000004.
     */
    private double amount;
    private String campusName;

    public String getSongNames() { return songNames; }

    public int getPoint() { return point; }

    public String getTeacherGrade() { return teacherGrade; }

    public String getTeacherContent() { return teacherContent; }

    public String getHomeworkContent() { return homeworkContent; }

    public String getHomeworkGrade() { return homeworkGrade; }

    public String getCourseType() { return courseType; }

    public String getTeacherName() { return teacherName; }

    public String getCourseTime() { return courseTime; }

    public double getAmount() { return amount; }

    public String getCampusName() { return campusName; }
}
