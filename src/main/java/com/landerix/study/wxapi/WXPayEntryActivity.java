/*
 * Receives WeChat payment results. On creation and on every new intent, the intent goes to the
 * WeChat API with this activity as handler. onResp forwards the result code to the WeChatWay
 * singleton and closes the activity, and requests are ignored.
 */
package com.landerix.study.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valmeren.student.lib.pay.wechat.WeChatWay;
import com.landerix.study.app.ConstantValues;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatWay.getInstance(ConstantValues.APP_ID).getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps later getIntent calls returning the newest one.
        setIntent(intent);
        WeChatWay.getInstance(ConstantValues.APP_ID).getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        /*
         0      成功
         -1     错误   可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。
         -2     用户取消
         */
        WeChatWay.getInstance(ConstantValues.APP_ID).onResponse(resp.errCode);
        // Closes right after reporting, since the activity has no screen of its own to show.
        finish();
    }
}
