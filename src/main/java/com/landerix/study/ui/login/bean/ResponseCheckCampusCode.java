package com.landerix.study.ui.login.bean;

import java.util.List;

/**
 * Answer of the campus-code check: the course types the campus offers.
 */
public class ResponseCheckCampusCode {

    /**
     * There is no setter, so this field is filled reflectively by name. It stays null if the
     * answer lacks it.
     */
    private List<CourseTypeListBean> courseTypeList;

    public List<CourseTypeListBean> getCourseTypeList() { return courseTypeList; }

    public static class CourseTypeListBean {
        private int id;
        private String courseType;

        public int getId() { return id; }

        public String getCourseType() { return courseType; }
    }
}
