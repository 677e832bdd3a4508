package com.landerix.study.ui.lesson.bean;

import java.io.Serializable;

/**
 * A booked video lesson. Status 0/1 can be entered, 3 expired, others finished;
 * realStartTime stays null until the teacher has started the lesson.
 */
public class LessonBean implements Serializable {

    private int id;
    private int teacherId;
    private TeacherBean teacher;
    private String startTime;
    private int duration;
    /**
     * Boxed and possibly null; unboxing a null price throws NullPointerException.
     */
    private Double price;
    private String createdAt;
    private int status;
    private String realStartTime;

    public int getId() { return id; }

    /**
     * Only id and teacherId can be set. Every other field is read-only after parsing.
     */
    public void setId(int id) { this.id = id; }

    public int getTeacherId() { return teacherId; }

    public void setTeacherId(int teacherId) { this.teacherId = teacherId; }

    public TeacherBean getTeacher() { return teacher; }

    public String getStartTime() { return startTime; }

    /**
     * Unset numbers read 0, which is also a valid status.
     */
    public int getDuration() { return duration; }

    public Double getPrice() { return price; }

    public String getCreatedAt() { return createdAt; }

    public int getStatus() { return status; }

    public String getRealStartTime() { return realStartTime; }
}
