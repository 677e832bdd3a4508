/*
 * Groups a student main id with a list of SchoolBean entries, each pairing a campus id with a
 * level name. Both classes are plain mutable holders: the constructors store their arguments as
 * given, and any field can be replaced later through its setter.
 */
package com.landerix.study.ui.login.bean;

import java.util.List;

public class UpgradeBean {
    private String studentMainId;
    private List<SchoolBean> schoolBeans;


    /**
     * The list reference itself is kept, not copied, so later changes the caller makes to that
     * list show through getSchoolBeans.
     */
    public UpgradeBean(String studentMainId, List<SchoolBean> schoolBeans) {
        this.studentMainId = studentMainId;
        this.schoolBeans = schoolBeans;
    }

    public String getStudentMainId() {
        return studentMainId;
    }

    public void setStudentMainId(String studentMainId) {
        this.studentMainId = studentMainId;
    }

    public List<SchoolBean> getSchoolBeans() {
        return schoolBeans;
    }

    public void setSchoolBeans(List<SchoolBean> schoolBeans) {
        this.schoolBeans = schoolBeans;
    }

    public static class SchoolBean {


        private String campusId;

        private String levelName;

        public SchoolBean(String campusId, String levelName) {

            this.campusId = campusId;
            this.levelName = levelName;
        }

        public String getCampusId() {
            return campusId;
        }

        public void setCampusId(String campusId) {
            this.campusId = campusId;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }
    }



}
