/*
 * Read-only holder for a lesson flow, with getters only and no setters or value constructor.
 * Values come only from whatever fills the fields directly, so unfilled ints read 0 and unfilled
 * strings read null. Either nested bean can be null, so callers check entity and bonusPoint before
 * reading through them.
 */
package com.landerix.study.ui.course.bean;

/**
 * 课程流程: course entity with teacher/student check-in and the bonus points of the lesson.
 */
public class FlowBean {

    private EntityBean entity;
    private BonusPointBean bonusPoint;

    public EntityBean getEntity() { return entity; }

    public BonusPointBean getBonusPoint() { return bonusPoint; }

    public static class EntityBean {
        private int minute;
        private String courseStartTime;
        private String teacherCheckTime;
        private int teacherGrade;
        private String checkinTm;
        private String teacherName;
        private String teacherContent;
        private int studentGrade;
        private String studentContent;

        public int getMinute() { return minute; }

        public String getCourseStartTime() { return courseStartTime; }

        public String getTeacherCheckTime() { return teacherCheckTime; }

        public int getTeacherGrade() { return teacherGrade; }

        public String getCheckinTm() { return checkinTm; }

        public String getTeacherName() { return teacherName; }

        public String getTeacherContent() { return teacherContent; }

        public int getStudentGrade() { return studentGrade; }

        public String getStudentContent() { return studentContent; }
    }

    /**
     * Wraps a single int point, so once the wrapper exists a missing bonus reads as 0.
     */
    public static class BonusPointBean {
        private int point;

        public int getPoint() { return point; }
    }
}
