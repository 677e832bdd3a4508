/*
 * Holds two int settings, one for students and one for teachers, in a mutable bean whose getters
 * and setters read and write the fields directly; each reads 0 until set.
 */
package com.valmeren.student.lib.beans;

public class ConfigBean {
    private int studentVideoTime;
    private int teacherVideoTime;

    public int getStudentVideoTime() {
        return studentVideoTime;
    }

    public void setStudentVideoTime(int studentVideoTime) {
        this.studentVideoTime = studentVideoTime;
    }

    public int getTeacherVideoTime() {
        return teacherVideoTime;
    }

    public void setTeacherVideoTime(int teacherVideoTime) {
        this.teacherVideoTime = teacherVideoTime;
    }
}
