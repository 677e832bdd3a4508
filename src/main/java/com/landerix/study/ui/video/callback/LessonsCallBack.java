/*
 * Maps a JSON response body onto a LessonModel through Gson and logs the raw text.
 */
package com.landerix.study.ui.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.landerix.study.ui.video.model.LessonModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class LessonsCallBack extends Callback<LessonModel> {
    @Override
    public LessonModel parseNetworkResponse(Response response, int id) throws Exception {
        // The body is consumed here; a second read of the same response would fail.
        String string = response.body().string();
        Log.e("LessonsCallBack: ", string);
        Gson gson = new Gson();
        // Errors from malformed JSON are thrown upward unchanged.
        LessonModel bean = gson.fromJson(string, LessonModel.class);
        return bean;
    }
}
