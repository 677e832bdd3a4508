/*
 * Holds the video-lesson endpoint URLs and builds HTTP requests that carry the signed-in user's
 * credentials. The base URL comes from the study.video.url system property or the built-in
 * default, and each endpoint string is joined from it once, when the class loads.
 */
package com.landerix.study.ui.video;

import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class Config {
    private static String URL = System.getProperty("study.video.url", "https://www.study-host.example/seasonapp1.0.0/");
    public static String pieceList = URL + "plapi/piece/list";
    public static String courseList = URL + "plapi/course/list";
    public static String bookList = URL + "plapi/book/list";
    public static String lessonPiece = URL + "plapi/lessonPiece";

    public Config() {
    }

    /**
     * Reads token and userId from shared preferences on every call and adds userType 1; a missing
     * key gives a null value, and the caller adds its own parameters before executing the returned
     * builder.
     */
    public static GetBuilder get(String url) {
        return OkHttpUtils.get().url(url).addParams("token", EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getString("token", (String)null)).addParams("uid", EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getString("userId", (String)null)).addParams("userType", "1");
    }

    public static PostFormBuilder post(String url) {
        return OkHttpUtils.post().url(url).addParams("token", EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getString("token", (String)null)).addParams("uid", EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getString("userId", (String)null)).addParams("userType", "1");
    }
}
