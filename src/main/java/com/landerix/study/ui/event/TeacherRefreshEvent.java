/*
 * Plain mutable holder that pairs a boolean flag with a long teacher id; the constructor sets
 * both, the setters can replace either later, and neither value is checked.
 */
package com.landerix.study.ui.event;

public class TeacherRefreshEvent {
    private boolean isRefreshRequest;//是否刷新关注请求
    private long teacherId;              //刷新的老师id
    public TeacherRefreshEvent(boolean isRefreshRequest,long teacherId){
        this.isRefreshRequest = isRefreshRequest;
        this.teacherId = teacherId;
    }

    public boolean isRefreshRequest() {
        return isRefreshRequest;
    }

    public void setRefreshRequest(boolean refreshRequest) {
        isRefreshRequest = refreshRequest;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }
}
