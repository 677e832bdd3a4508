package com.landerix.study.ui.lesson.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lesson report: ids, six scores, a text comment and a list of doodle images. All
 * numbers are boxed Integer, so a missing value stays null; unboxing it into an int throws a
 * NullPointerException.
 */
public class LessonReportBean implements Serializable {
    /**
     * Unlike the int ids in the other beans, this id can be null.
     */
    private Integer id ;

    private Integer lessonId;

    private Integer studentId;

    /**
     * One overall score sits beside five part scores; nothing here derives it from them or checks
     * its range.
     */
    private Integer scoreOverall;

    private Integer scorePitch;

    private Integer scoreRhythm;

    private Integer scoreIntensity;

    private Integer scoreEmotion;

    private Integer scoreSkill;

    private String comment;

    /**
     * Holds the same element type that the doodle adapter draws; it is null unless it is set.
     */
    private List<LessonDoodleBean> lessonDoodles;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLessonId() {
        return lessonId;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public Integer getScoreOverall() {
        return scoreOverall;
    }

    public void setScoreOverall(Integer scoreOverall) {
        this.scoreOverall = scoreOverall;
    }

    public Integer getScorePitch() {
        return scorePitch;
    }

    public void setScorePitch(Integer scorePitch) {
        this.scorePitch = scorePitch;
    }

    public Integer getScoreRhythm() {
        return scoreRhythm;
    }

    public void setScoreRhythm(Integer scoreRhythm) {
        this.scoreRhythm = scoreRhythm;
    }

    public Integer getScoreIntensity() {
        return scoreIntensity;
    }

    public void setScoreIntensity(Integer scoreIntensity) {
        this.scoreIntensity = scoreIntensity;
    }

    public Integer getScoreEmotion() {
        return scoreEmotion;
    }

    public void setScoreEmotion(Integer scoreEmotion) {
        this.scoreEmotion = scoreEmotion;
    }

    public Integer getScoreSkill() {
        return scoreSkill;
    }

    public void setScoreSkill(Integer scoreSkill) {
        this.scoreSkill = scoreSkill;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<LessonDoodleBean> getLessonDoodles() {
        return lessonDoodles;
    }

    public void setLessonDoodles(List<LessonDoodleBean> lessonDoodles) {
        this.lessonDoodles = lessonDoodles;
    }
}
