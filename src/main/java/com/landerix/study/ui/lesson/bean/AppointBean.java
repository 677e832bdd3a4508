package com.landerix.study.ui.lesson.bean;

import java.io.Serializable;

/**
 * One 30-minute lesson block of a teacher: day is yyyyMMdd, block 0..29 counts from 09:00.
 * Status in the schedule: 0 free, 1 sold, 2 selected; in a conflict list: 0 bought, 1 clashing.
 */
public class AppointBean implements Serializable, Comparable<AppointBean> {

    private int id;
    private int day;
    private int block;
    private int status;
    private TeacherBean teacher;

    public int getId() { return id; }

    public int getDay() { return day; }

    public int getBlock() { return block; }

    public int getStatus() { return status; }

    public void setStatus(int status) { this.status = status; }

    public TeacherBean getTeacher() { return teacher; }

    /** True when this block directly follows prev on the same day. */
    public boolean isNextBlock(AppointBean prev) {
        // A null prev is never followed.
        return prev != null && day == prev.day && block == prev.block + 1;
    }

    @Override
    public int compareTo(AppointBean o) {
        // Days compare as plain ints; for yyyyMMdd values, numeric order is calendar order.
        if (day != o.day) return day < o.day ? -1 : 1;
        return block < o.block ? -1 : (block == o.block ? 0 : 1);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppointBean)) return false;
        AppointBean a = (AppointBean) o;
        // Ignores id, status and teacher, so a Set keeps one bean per slot. This matches compareTo
        // and hashCode.
        return day == a.day && block == a.block;
    }

    @Override
    public int hashCode() {
        // For yyyyMMdd days, about 2*10^7 times 31 is about 6*10^8, below the int maximum.
        return day * 31 + block;
    }
}
