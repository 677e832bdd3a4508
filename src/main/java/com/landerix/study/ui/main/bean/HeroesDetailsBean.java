/*
 * Holds one ranked student's profile together with a list of point entries grouped by type.
 * Neither class has setters or a constructor that takes values, so every field keeps its Java
 * default (null or 0) unless something fills it reflectively, such as a JSON mapper that matches
 * field names.
 */
package com.landerix.study.ui.main.bean;

import java.util.List;

/**
 * A ranked student's details and the points earned per type (1, 2, 3, 6, 8).
 */
public class HeroesDetailsBean {

    /**
     * Stays null when nothing sets it, so getRankStudent can return null.
     */
    private RankStudentBean rankStudent;
    private List<GroupPointListBean> groupPointList;

    public RankStudentBean getRankStudent() { return rankStudent; }

    public List<GroupPointListBean> getGroupPointList() { return groupPointList; }

    public static class RankStudentBean {
        private String portraitImgUrl;
        private int sex;
        private String levelImgUrl;
        private int width;
        private int leftOffset;
        private int topOffset;
        private String studentName;
        /**
         * rankPoint and rankSort are strings, so any numeric comparison or sum needs parsing
         * first.
         */
        private String rankPoint;
        private String rankSort;
        private int studentId;
        private String startTm;
        private String endTm;

        public String getPortraitImgUrl() { return portraitImgUrl; }

        public int getSex() { return sex; }

        public String getLevelImgUrl() { return levelImgUrl; }

        public int getWidth() { return width; }

        public int getLeftOffset() { return leftOffset; }

        public int getTopOffset() { return topOffset; }

        public String getStudentName() { return studentName; }

        public String getRankPoint() { return rankPoint; }

        public String getRankSort() { return rankSort; }

        public int getStudentId() { return studentId; }

        public String getStartTm() { return startTm; }

        public String getEndTm() { return endTm; }
    }

    public static class GroupPointListBean {
        /**
         * type is an int code, while point is a string and must be parsed before entries can be
         * added together.
         */
        private int type;
        private String poinTypeDesc;
        private String point;

        public int getType() { return type; }

        public String getPoinTypeDesc() { return poinTypeDesc; }

        public String getPoint() { return point; }
    }
}
