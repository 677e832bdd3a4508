/*
 * Converts a JSON response into a GetKeJianModel. Subclasses stay abstract and provide the
 * remaining handlers.
 */
package com.landerix.study.ui.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.landerix.study.ui.video.model.GetKeJianModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class GetKeJianCallBack extends Callback<GetKeJianModel>{

    @Override
    public GetKeJianModel parseNetworkResponse(Response response, int id) throws Exception {
        // The body string can be taken only once, so the log and the parser share this copy.
        String string = response.body().string();
        Log.e("GetKeJianCallBack: ", string);
        Gson gson = new Gson();
        // A syntax error in the JSON surfaces as an exception thrown from here.
        GetKeJianModel model = gson.fromJson(string,GetKeJianModel.class);
        return model;
    }
}
