/*
 * Deserializes a response body into GetPhoneModel with Gson after logging it under a shared tag.
 */
package com.landerix.study.ui.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.landerix.study.ui.video.model.GetPhoneModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class GetPoneCallBack extends Callback<GetPhoneModel> {
    @Override
    public GetPhoneModel parseNetworkResponse(Response response, int id) throws Exception {
        // Loads the entire body into one string, which consumes the stream.
        String string = response.body().string();
        // This tag is also used by two other callbacks, so their log lines mix together.
        Log.e("GetStudentNumCallBack: ", string);
        Gson gson = new Gson();
        GetPhoneModel model = gson.fromJson(string, GetPhoneModel.class);
        return model;
    }
}
