/*
 * Entry activity for WeChat callbacks; it relies entirely on the social SDK's WXCallbackActivity
 * and adds nothing.
 */
package com.landerix.study.wxapi;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
