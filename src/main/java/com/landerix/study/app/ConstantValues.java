/*
 * Builds share page addresses by appending a page name and a query string to the fixed SHARE_HOST
 * prefix, and each getter joins its arguments into the query exactly as given.
 */
package com.landerix.study.app;

/**
 * 常量
 */
public class ConstantValues {

    /** 微信 app id */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static final String SHARE_HOST = "https://www.app-host.example/seasonapp1.0.0/share/";

    public static String getMasterShare(String userId, int masterFileId) {
        return SHARE_HOST + "master.html?userId=" + userId + "&masterFileId=" + masterFileId;
    }

    public static String getRecordShareUrl(String recordId, String studentId) {
        return SHARE_HOST + "record.html?id=" + recordId + "&studentId=" + studentId;
    }

    public static String getShareMusicUrl(String songId, String userId) {
        return SHARE_HOST + "music.html?songId=" + songId + "&userId=" + userId;
    }

    /**
     * For example, homeworkId "5", studentId "8" and homeworkType "2" give SHARE_HOST +
     * "homework.html?id=5&studentId=8&homeworkType=2".
     */
    public static String getShareUrl(String homeworkId, String studentId, String homeworkType) {
        return SHARE_HOST + "homework.html?id=" + homeworkId + "&studentId=" + studentId + "&homeworkType=" + homeworkType;
    }
}
