/*
 * Holds one page of lessons plus the total and pages counts; items reads null until filled, so
 * check it before iterating.
 */
package com.landerix.study.ui.lesson.bean;

import java.util.List;

/**
 * One page of the student's lessons.
 */
public class LessonPaginationBean {

    private int total;
    private int pages;
    private List<LessonBean> items;

    public int getTotal() { return total; }

    public int getPages() { return pages; }

    public List<LessonBean> getItems() { return items; }
}
