/*
 * Broadcast receiver that reacts to any broadcast it receives, without checking the intent, by
 * creating a WeChat open SDK API object with no preset app id and registering the app under a
 * fixed id string.
 */
package com.valmeren.student.lib.pay.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //微信注册
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        Log.i("TAG","成功注册微信id");
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
