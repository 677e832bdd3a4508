/*
 * Deserializes a JSON response into an UploadPicModel after logging the body at error level.
 */
package com.landerix.study.ui.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.landerix.study.ui.video.model.UploadPicModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class UploadPicCallBack extends Callback<UploadPicModel> {
    @Override
    public UploadPicModel parseNetworkResponse(Response response, int id) throws Exception {
        // The body can be read only once, so it is buffered into this string.
        String string = response.body().string();
        Log.e("UploadPicCallBack: ", string);
        Gson gson = new Gson();
        // If the JSON is invalid, Gson throws and nothing is returned.
        UploadPicModel bean = gson.fromJson(string,UploadPicModel.class);
        return bean;
    }

}
