/*
 * Turns an HTTP response body into an UpLoadMoreModel via Gson, logging the raw JSON first.
 */
package com.landerix.study.ui.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.landerix.study.ui.video.model.UpLoadMoreModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class UpLoadMoreCallBack extends Callback<UpLoadMoreModel> {
    @Override
    public UpLoadMoreModel parseNetworkResponse(Response response, int id) throws Exception {
        // Reading the body empties the stream, so the string is reused for both steps.
        String string = response.body().string();
        Log.e("UpLoadMoreCallBack: ", string);
        Gson gson = new Gson();
        // A JSON syntax error is thrown to the caller through the declared Exception.
        UpLoadMoreModel bean = gson.fromJson(string,UpLoadMoreModel.class);
        return bean;
    }
}
