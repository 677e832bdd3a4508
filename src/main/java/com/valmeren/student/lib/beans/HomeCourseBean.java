/*
 * Holds three int values in private fields behind plain getters and setters that do no range
 * checks; a fresh instance reports 0 for each until its setter runs.
 */
package com.valmeren.student.lib.beans;

public class HomeCourseBean {

    private int shishengfengcai;
    private int jiepaiqi;
    private int youzhikejian;

    public int getShishengfengcai() {
        return shishengfengcai;
    }

    public void setShishengfengcai(int shishengfengcai) {
        this.shishengfengcai = shishengfengcai;
    }

    public int getJiepaiqi() {
        return jiepaiqi;
    }

    public void setJiepaiqi(int jiepaiqi) {
        this.jiepaiqi = jiepaiqi;
    }

    public int getYouzhikejian() {
        return youzhikejian;
    }

    public void setYouzhikejian(int youzhikejian) {
        this.youzhikejian = youzhikejian;
    }
}
