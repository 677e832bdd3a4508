/*
 * Models a student's account as one wrapper holding a StudentInfoBean, which in turn holds a list
 * of BortherListBean entries. Every member is a plain field with a getter and setter and no
 * checks, so values come back exactly as set, including null. Several amounts are Strings while
 * related ones are ints, and several level and headwear fields are typed Object, so callers decide
 * how to read them.
 */
package com.landerix.study.ui.main.bean;

import java.util.List;

public class UserInfoBean {

    /**
     * Null until setStudentInfo is called, because getStudentInfo does not create one, so callers
     * chaining into it must check for null.
     */
    private StudentInfoBean studentInfo;

    public StudentInfoBean getStudentInfo() {
        return studentInfo;
    }

    public void setStudentInfo(StudentInfoBean studentInfo) {
        this.studentInfo = studentInfo;
    }

    /**
     * Static nested, so it needs no enclosing UserInfoBean instance and can be created and filled
     * on its own.
     */
    public static class StudentInfoBean {

        /**
         * balance, courseNum, joinNum and usableScore are Strings, so any arithmetic on them needs
         * parsing, while score, costScore and levelScore are ints that default to 0.
         */
        private String balance;
        private String campusName;
        private int costScore;
        private String courseNum;
        private int expiredDay;
        /**
         * headwearId, headwearImgUrl, levelId, levelImgUrl, levelName and nextLevelImgUrl are
         * typed Object, so their getters give no static type. A caller must test with instanceof
         * before casting, and a wrong cast fails with ClassCastException at run time.
         */
        private Object headwearId;
        private Object headwearImgUrl;
        private int headwearProgress;
        private int id;
        /**
         * Boolean flags default to false when unset, and their getters use the is prefix, giving
         * isInitPwd, isPhoneIsValid and isShowMoney.
         */
        private boolean initPwd;
        private String joinNum;
        private String latestTm;
        private int leftOffset;
        private Object levelId;
        private Object levelImgUrl;
        private Object levelName;
        /**
         * levelScore and nextLevelScore pair with nextLevelName. Nothing here keeps them
         * consistent, so a caller comparing them relies on the values exactly as set.
         */
        private int levelScore;
        private Object nextLevelImgUrl;
        /**
         * Unlike levelName, nextLevelName is a String, so the current and next level names are
         * read differently.
         */
        private String nextLevelName;
        private int nextLevelScore;
        private String phone;
        private boolean phoneIsValid;
        private String portraitImgUrl;
        private String realName;
        private int score;
        private int sex;
        private boolean showMoney;
        private int state;
        /**
         * studentMainId is an int here, separate from id, and both default to 0 when unset.
         */
        private int studentMainId;
        private int topNum;
        private int topOffset;
        private int unitPrice;
        private String usableScore;
        private int width;
        /**
         * Each entry is a BortherListBean. The list may be empty or null, and no size or order is
         * enforced.
         */
        private List<BortherListBean> bortherList;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        /**
         * usableScore comes back as a String while score is an int, so comparing them requires
         * converting one side first.
         */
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

        public int getExpiredDay() {
            return expiredDay;
        }

        public void setExpiredDay(int expiredDay) {
            this.expiredDay = expiredDay;
        }

        public Object getHeadwearId() {
            return headwearId;
        }

        public void setHeadwearId(Object headwearId) {
            this.headwearId = headwearId;
        }

        public Object getHeadwearImgUrl() {
            return headwearImgUrl;
        }

        public void setHeadwearImgUrl(Object headwearImgUrl) {
            this.headwearImgUrl = headwearImgUrl;
        }

        public int getHeadwearProgress() {
            return headwearProgress;
        }

        public void setHeadwearProgress(int headwearProgress) {
            this.headwearProgress = headwearProgress;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isInitPwd() {
            return initPwd;
        }

        public void setInitPwd(boolean initPwd) {
            this.initPwd = initPwd;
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

        public Object getLevelId() {
            return levelId;
        }

        public void setLevelId(Object levelId) {
            this.levelId = levelId;
        }

        public Object getLevelImgUrl() {
            return levelImgUrl;
        }

        public void setLevelImgUrl(Object levelImgUrl) {
            this.levelImgUrl = levelImgUrl;
        }

        /**
         * Returns Object, so showing it as text needs a cast or String.valueOf, which turns null
         * into the text "null".
         */
        public Object getLevelName() {
            return levelName;
        }

        public void setLevelName(Object levelName) {
            this.levelName = levelName;
        }

        public int getLevelScore() {
            return levelScore;
        }

        public void setLevelScore(int levelScore) {
            this.levelScore = levelScore;
        }

        public Object getNextLevelImgUrl() {
            return nextLevelImgUrl;
        }

        public void setNextLevelImgUrl(Object nextLevelImgUrl) {
            this.nextLevelImgUrl = nextLevelImgUrl;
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

        public int getStudentMainId() {
            return studentMainId;
        }

        public void setStudentMainId(int studentMainId) {
            this.studentMainId = studentMainId;
        }

        public int getTopNum() {
            return topNum;
        }

        public void setTopNum(int topNum) {
            this.topNum = topNum;
        }

        public int getTopOffset() {
            return topOffset;
        }

        public void setTopOffset(int topOffset) {
            this.topOffset = topOffset;
        }

        public int getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(int unitPrice) {
            this.unitPrice = unitPrice;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        /**
         * Returns the stored list itself, so adding to or removing from the result changes this
         * bean's list. It is null until setBortherList is called.
         */
        public List<BortherListBean> getBortherList() {
            return bortherList;
        }

        /**
         * Stores the given reference without copying, so later changes the caller makes to that
         * list show up here too.
         */
        public void setBortherList(List<BortherListBean> bortherList) {
            this.bortherList = bortherList;
        }

        /**
         * One entry of bortherList: an id and realName plus campusId and campusName, all plain
         * fields that default to 0 or null.
         */
        public static class BortherListBean {

            /**
             * campusId is an int, while the outer StudentInfoBean carries only campusName, so only
             * these entries hold a campus id.
             */
            private int campusId;
            private String campusName;
            /**
             * This id is separate from StudentInfoBean.id, and nothing here links the two.
             */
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
