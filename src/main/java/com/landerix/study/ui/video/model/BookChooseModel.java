/*
 * Holds a book id and piece id pair as strings through plain getters and setters; both fields stay
 * null until set.
 */
package com.landerix.study.ui.video.model;

public class BookChooseModel {
    private String bookid;
    private String pieceid;

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getPieceid() {
        return pieceid;
    }

    public void setPieceid(String pieceid) {
        this.pieceid = pieceid;
    }
}
