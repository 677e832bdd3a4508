/*
 * Reads a response body and deserializes it into MyModel. Subclasses stay abstract for the
 * remaining handlers.
 */
package com.landerix.study.ui.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.landerix.study.ui.video.model.MyModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MyCallBack extends Callback<MyModel> {
    @Override
    public MyModel parseNetworkResponse(Response response, int id) throws Exception {
        // Holds the full body text, because the stream can be read only once.
        String string = response.body().string();
        Log.e("parseNetworkResponse: ", string);
        Gson gson = new Gson();
        // When the JSON does not fit MyModel, Gson throws and the exception propagates.
        MyModel myModel = gson.fromJson(string, MyModel.class);
        return myModel;
    }
}
