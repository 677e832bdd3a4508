/*
 * Mutable bean that pairs a book id with a piece id, both strings, through plain getters and
 * setters without any validation.
 */
package com.landerix.study.ui.video.model;

public class BookAndPieceModel {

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
