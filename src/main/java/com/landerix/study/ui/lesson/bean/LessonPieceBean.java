/*
 * Serializable data holder for a piece of a book in a lesson: book and piece ids and titles, a
 * page count, a lesson-piece id and page image URLs. Being Serializable, it can be passed whole in
 * an Intent or Bundle extra. It holds no logic.
 */
package com.landerix.study.ui.lesson.bean;

import java.io.Serializable;
import java.util.List;

public class LessonPieceBean implements Serializable {
    private int bookId;

    private int pieceId;

    /**
     * Kept apart from pageImgs; nothing here keeps the count equal to that list's size.
     */
    private int pages;

    private String bookTitle;

    private String pieceTitle;

    /**
     * A third id, stored apart from bookId and pieceId.
     */
    private int lessonPieceId;

    /**
     * May be null until it is set, since no default list is made.
     */
    private List<String> pageImgs;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getPieceId() {
        return pieceId;
    }

    public void setPieceId(int pieceId) {
        this.pieceId = pieceId;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public String getPieceTitle() {
        return pieceTitle;
    }

    public void setPieceTitle(String pieceTitle) {
        this.pieceTitle = pieceTitle;
    }

    public int getLessonPieceId() {
        return lessonPieceId;
    }

    public void setLessonPieceId(int lessonPieceId) {
        this.lessonPieceId = lessonPieceId;
    }

    public List<String> getPageImgs() {
        return pageImgs;
    }

    public void setPageImgs(List<String> pageImgs) {
        this.pageImgs = pageImgs;
    }
}
