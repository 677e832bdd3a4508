package com.landerix.study.ui.mine.bean;

/**
 * An uploaded file: its URL and size in bytes.
 */
public class PersonagePhotoBean {

    private String url;
    /**
     * A long, so sizes past Integer.MAX_VALUE bytes still fit.
     */
    private long fileLength;

    public String getUrl() { return url; }

    public long getFileLength() { return fileLength; }
}
