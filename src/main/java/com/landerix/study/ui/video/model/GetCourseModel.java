/*
 * Parsed from the course-list answer; each Course carries only a numeric id and a courseType text,
 * both read through getters with no setters.
 */
package com.landerix.study.ui.video.model;

import com.valmeren.student.lib.beans.SonznResponseBase;

import java.util.List;

/**
 * Course types (plapi/course/list): resultData is the list.
 */
public class GetCourseModel extends SonznResponseBase<List<GetCourseModel.Course>> {

    public static class Course {
        private int id;
        private String courseType;

        public int getId() {
            return id;
        }

        public String getCourseType() {
            return courseType;
        }
    }
}
