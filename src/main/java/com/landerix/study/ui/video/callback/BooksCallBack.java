/*
 * Turns an HTTP response body into a ScanBooksModel with Gson. Subclasses stay abstract and supply
 * the remaining result handlers.
 */
package com.landerix.study.ui.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.landerix.study.ui.video.model.ScanBooksModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class BooksCallBack extends Callback<ScanBooksModel> {
    @Override
    public ScanBooksModel parseNetworkResponse(Response response, int id) throws Exception {
        // The body can be read only once; this reads all of it into memory before logging and
        // parsing.
        String string = response.body().string();
        Log.e("GetStudentNumCallBack: ", string);
        Gson gson = new Gson();
        // Malformed JSON makes Gson throw, and the declared Exception passes that to the caller.
        ScanBooksModel scanBooksModel = gson.fromJson(string, ScanBooksModel.class);
        return scanBooksModel;
    }
}
