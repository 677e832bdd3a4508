/*
 * Wraps the profile in entity. Every profile field is a String, score and birthDt included, so any
 * arithmetic or date handling needs parsing first. An unset field reads as null rather than 0.
 */
package com.landerix.study.ui.mine.bean;

/**
 * The student's profile; sex is "0" (male) or "1" (female).
 */
public class PersonageBean {

    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {
        private String birthDt;
        private String sex;
        private String portraitImgUrl;
        private String realName;
        private String phone;
        private String score;
        private String studentNumber;
        private String campusName;

        public String getBirthDt() { return birthDt; }

        public String getSex() { return sex; }

        public String getPortraitImgUrl() { return portraitImgUrl; }

        public String getRealName() { return realName; }

        public String getPhone() { return phone; }

        public String getScore() { return score; }

        public String getStudentNumber() { return studentNumber; }

        public String getCampusName() { return campusName; }
    }
}
