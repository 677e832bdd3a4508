/*
 * Mutable holder of three strings with plain getters and setters. It does no validation, so null
 * stays null.
 */
package com.valmeren.student.lib.beans;

/**
 * 歌曲信息：歌曲详情页显示的歌名、演唱和所属教材名
 */
public class SongInfoBean {

    private String name;
    private String singer;
    private String textBookName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getTextBookName() {
        return textBookName;
    }

    public void setTextBookName(String textBookName) {
        this.textBookName = textBookName;
    }
}
