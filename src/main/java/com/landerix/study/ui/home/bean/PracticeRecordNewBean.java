/*
 * Pairs a time label with the practice record entries that belong to it. It is a plain mutable
 * holder with a no-argument constructor, getters and setters; nothing is validated, and the list
 * passed in is the one stored.
 */
package com.landerix.study.ui.home.bean;

import java.util.List;

/**
 * 练琴记录
 */


public class PracticeRecordNewBean {

    private String time;
    private List<PracticeRecordBean.PracticeRecordListBean> practiceRecordList;


    public PracticeRecordNewBean() {


    }


    public PracticeRecordNewBean(String time, List<PracticeRecordBean.PracticeRecordListBean> practiceRecordList) {
        this.time = time;
        this.practiceRecordList = practiceRecordList;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<PracticeRecordBean.PracticeRecordListBean> getPracticeRecordList() {
        return practiceRecordList;
    }

    public void setPracticeRecordList(List<PracticeRecordBean.PracticeRecordListBean> practiceRecordList) {
        this.practiceRecordList = practiceRecordList;
    }



}
