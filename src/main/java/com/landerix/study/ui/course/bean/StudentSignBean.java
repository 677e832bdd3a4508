/*
 * Wraps one CourseStudentNewvBean holding a student's check-in time, grade and comment as plain
 * values that the getters return unchanged. The wrapper and every field start as null, except
 * studentGrade, which starts at 0.
 */
package com.landerix.study.ui.course.bean;

public class StudentSignBean {

    private CourseStudentNewvBean courseStudentNewv;

    public CourseStudentNewvBean getCourseStudentNewv() {
        return courseStudentNewv;
    }

    public void setCourseStudentNewv(CourseStudentNewvBean courseStudentNewv) {
        this.courseStudentNewv = courseStudentNewv;
    }

    public static class CourseStudentNewvBean {

        /**
         * Kept as an unparsed String; null and empty both mean nothing was recorded to whoever
         * tests it with an emptiness check.
         */
        private String checkinTm;

        private int studentGrade;
        private String studentContent;

        public String getCheckinTm() {
            return checkinTm;
        }

        public void setCheckinTm(String checkinTm) {
            this.checkinTm = checkinTm;
        }

        public int getStudentGrade() {
            return studentGrade;
        }

        public void setStudentGrade(int studentGrade) {
            this.studentGrade = studentGrade;
        }

        public String getStudentContent() {
            return studentContent;
        }

        public void setStudentContent(String studentContent) {
            this.studentContent = studentContent;
        }
    }
}
