/*
 * Parses a JSON response into a StudentModel. The raw body is written to the error log first.
 */
package com.landerix.study.ui.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.landerix.study.ui.video.model.StudentModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class GetStudentNumCallBack extends Callback<StudentModel> {
    @Override
    public StudentModel parseNetworkResponse(Response response, int id) throws Exception {
        // Reading the body consumes it, so it must happen exactly once, before logging and
        // parsing.
        String string = response.body().string();
        Log.e("GetStudentNumCallBack: ", string);
        Gson gson = new Gson();
        // If the JSON is invalid, Gson's exception propagates to the caller.
        StudentModel studentModel = gson.fromJson(string, StudentModel.class);
        return studentModel;
    }
}
