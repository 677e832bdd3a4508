/*
 * Carries one student's profile as a Serializable wrapper around a nested StudentInfoBean, which
 * in turn holds a list of BortherListBean entries with campus, id and name fields. All three
 * classes implement Serializable, so the whole graph can go through Java object serialization,
 * provided the list instance stored in bortherList is itself serializable. Accessors read and
 * write fields directly with no validation or copying, so returned objects and lists are shared
 * with the bean.
 */
package com.valmeren.student.lib.beans;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {

    /**
     * Null until setStudentInfo runs; every profile read goes through this reference, so callers
     * must guard against the empty case.
     */
    private StudentInfoBean studentInfo;

    public StudentInfoBean getStudentInfo() {
        return studentInfo;
    }

    public void setStudentInfo(StudentInfoBean studentInfo) {
        this.studentInfo = studentInfo;
    }

    /**
     * Static nested, so it can be created and serialized without a UserInfo around it; it must
     * stay Serializable, or serializing a UserInfo that holds one fails with
     * NotSerializableException.
     */
    public static class StudentInfoBean implements Serializable {

        /**
         * Stored as a plain String field, so it is written out along with every other field
         * whenever this bean is serialized.
         */
        private String token;
        /**
         * balance, courseNum, joinNum and usableScore hold numbers as Strings while score and
         * costScore are ints, so arithmetic on the string ones needs parsing first, where a null
         * or non-numeric string would throw.
         */
        private String balance;
        /**
         * A String here, but the nested BortherListBean keeps campusId as an int, so copying
         * between the two needs a conversion.
         */
        private String campusId;
        private String campusName;
        private int costScore;
        private String courseNum;
        private String headwearImgUrl;
        private int id;
        private String joinNum;
        private String latestTm;
        /**
         * leftOffset, topOffset and width are plain ints with no unit fixed in this bean, and each
         * defaults to 0.
         */
        private int leftOffset;
        private String levelImgUrl;
        private String levelName;
        private String nextLevelName;
        /**
         * Stored independently of score; nothing here keeps the two consistent or computes the gap
         * between them.
         */
        private int nextLevelScore;
        private String phone;
        /**
         * Defaults to false and is not tied to phone: setting a new phone leaves this flag as it
         * was.
         */
        private boolean phoneIsValid;
        private String portraitImgUrl;
        private String realName;
        private int score;
        /**
         * Any int is accepted, and no codes are defined in this bean.
         */
        private int sex;
        private boolean showMoney;
        private int state;
        private String studentMainId;
        private int topOffset;
        private String usableScore;
        private int width;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getCampusId() {
            return campusId;
        }

        public void setCampusId(String campusId) {
            this.campusId = campusId;
        }

        /**
         * Declared among the accessors but an ordinary field like the rest; it is null until set
         * and shared with callers by reference, and the list object it holds must be serializable
         * for this bean to serialize.
         */
        private List<BortherListBean> bortherList;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getUsableScore() {
            return usableScore;
        }

        public void setUsableScore(String usableScore) {
            this.usableScore = usableScore;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getCampusName() {
            return campusName;
        }

        public void setCampusName(String campusName) {
            this.campusName = campusName;
        }

        public int getCostScore() {
            return costScore;
        }

        public void setCostScore(int costScore) {
            this.costScore = costScore;
        }

        public String getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(String courseNum) {
            this.courseNum = courseNum;
        }

        public String getHeadwearImgUrl() {
            return headwearImgUrl;
        }

        public void setHeadwearImgUrl(String headwearImgUrl) {
            this.headwearImgUrl = headwearImgUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getJoinNum() {
            return joinNum;
        }

        public void setJoinNum(String joinNum) {
            this.joinNum = joinNum;
        }

        public String getLatestTm() {
            return latestTm;
        }

        public void setLatestTm(String latestTm) {
            this.latestTm = latestTm;
        }

        public int getLeftOffset() {
            return leftOffset;
        }

        public void setLeftOffset(int leftOffset) {
            this.leftOffset = leftOffset;
        }

        public String getLevelImgUrl() {
            return levelImgUrl;
        }

        public void setLevelImgUrl(String levelImgUrl) {
            this.levelImgUrl = levelImgUrl;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getNextLevelName() {
            return nextLevelName;
        }

        public void setNextLevelName(String nextLevelName) {
            this.nextLevelName = nextLevelName;
        }

        public int getNextLevelScore() {
            return nextLevelScore;
        }

        public void setNextLevelScore(int nextLevelScore) {
            this.nextLevelScore = nextLevelScore;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public boolean isPhoneIsValid() {
            return phoneIsValid;
        }

        public void setPhoneIsValid(boolean phoneIsValid) {
            this.phoneIsValid = phoneIsValid;
        }

        public String getPortraitImgUrl() {
            return portraitImgUrl;
        }

        public void setPortraitImgUrl(String portraitImgUrl) {
            this.portraitImgUrl = portraitImgUrl;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public boolean isShowMoney() {
            return showMoney;
        }

        public void setShowMoney(boolean showMoney) {
            this.showMoney = showMoney;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getStudentMainId() {
            return studentMainId;
        }

        public void setStudentMainId(String studentMainId) {
            this.studentMainId = studentMainId;
        }

        public int getTopOffset() {
            return topOffset;
        }

        public void setTopOffset(int topOffset) {
            this.topOffset = topOffset;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        /**
         * Returns the stored list itself, so edits through it change this bean.
         */
        public List<BortherListBean> getBortherList() {
            return bortherList;
        }

        public void setBortherList(List<BortherListBean> bortherList) {
            this.bortherList = bortherList;
        }

        /**
         * Static nested entry for one related student record; it implements Serializable itself
         * because it is reachable from bortherList during serialization.
         */
        public static class BortherListBean implements Serializable {

            /**
             * An int, unlike the String campusId of the enclosing bean; unset, it reads 0.
             */
            private int campusId;
            private String campusName;
            private int id;
            private String realName;

            public int getCampusId() {
                return campusId;
            }

            public void setCampusId(int campusId) {
                this.campusId = campusId;
            }

            public String getCampusName() {
                return campusName;
            }

            public void setCampusName(String campusName) {
                this.campusName = campusName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }
        }
    }
}
