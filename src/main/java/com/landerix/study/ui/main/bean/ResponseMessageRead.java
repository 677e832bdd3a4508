/*
 * Single-field holder of an unread count, which is 0 when never set.
 */
package com.landerix.study.ui.main.bean;

public class ResponseMessageRead {

    private int unReadNum;

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }
}
