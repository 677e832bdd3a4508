/*
 * Parses a response body as JSON into a ClassDetailsModel and logs the raw text first.
 */
package com.landerix.study.ui.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.landerix.study.ui.video.model.ClassDetailsModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class ClassDetailsCallBack extends Callback<ClassDetailsModel> {
    @Override
    public ClassDetailsModel parseNetworkResponse(Response response, int id) throws Exception {
        // Reads the whole body, which can be consumed only once, so the same string feeds the log
        // and the parser.
        String string = response.body().string();
        Log.e("ClassDetailsCallBack: ", string);
        Gson gson = new Gson();
        // If the JSON does not match the model, Gson throws out of this method.
        ClassDetailsModel bean = gson.fromJson(string, ClassDetailsModel.class);
        return bean;
    }
}
