package com.landerix.study.ui.lesson.bean;

import java.io.Serializable;

/**
 * A doodle image of a lesson report, ordered by sortNo.
 */
public class LessonDoodleBean implements Serializable {

    private String url;
    /**
     * Boxed and possibly null, so any sort by sortNo needs a rule for null.
     */
    private Integer sortNo;

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public Integer getSortNo() { return sortNo; }
}
