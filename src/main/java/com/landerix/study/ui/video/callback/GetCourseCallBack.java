/*
 * Reads a response body and maps its JSON onto GetCourseModel through Gson, logging the raw text
 * at error level.
 */
package com.landerix.study.ui.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.landerix.study.ui.video.model.GetCourseModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class GetCourseCallBack extends Callback<GetCourseModel> {
    @Override
    public GetCourseModel parseNetworkResponse(Response response, int id) throws Exception {
        // This consumes the body; nothing can read it from the response afterwards.
        String string = response.body().string();
        Log.e("GetCourseModel: ", string);
        Gson gson = new Gson();
        // Fields missing from the JSON keep their defaults in the returned model.
        GetCourseModel model = gson.fromJson(string, GetCourseModel.class);
        return model;
    }
}
