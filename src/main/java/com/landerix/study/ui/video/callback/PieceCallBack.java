/*
 * Parses a JSON response into a ScanpiecesModel with Gson. The raw body is logged at error level
 * beforehand.
 */
package com.landerix.study.ui.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.landerix.study.ui.video.model.ScanpiecesModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class PieceCallBack extends Callback<ScanpiecesModel> {
    @Override
    public ScanpiecesModel parseNetworkResponse(Response response, int id) throws Exception {
        // Consumes the body, so the logged text and the parsed text are the same string.
        String string = response.body().string();
        Log.e("GetStudentNum22", string);
        Gson gson = new Gson();
        // Malformed input throws out of this method; missing fields keep their default values.
        ScanpiecesModel scanpiecesModel = gson.fromJson(string,ScanpiecesModel.class);
        return scanpiecesModel;
    }
}
