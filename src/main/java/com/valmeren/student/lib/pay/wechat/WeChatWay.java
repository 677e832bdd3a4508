/*
 * Single shared WeChat payment entry point. The constructor registers the app id with the WeChat
 * SDK. startPay stores the caller's callback and sends a PayReq built from a WeChatBean. The
 * result arrives later through onResponse, which hands the code to that callback once and then
 * forgets it.
 */
package com.valmeren.student.lib.pay.wechat;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.pay.base.BasePayWay;
import com.valmeren.student.lib.pay.base.PayCallBack;
import com.valmeren.student.lib.pay.bean.WeChatBean;

/**
 * 微信支付。单例：发起支付的实例与 WXPayEntryActivity 回调的实例是同一个，
 * 结果码（0 成功，-1 错误，-2 取消）交给发起支付时的 PayCallBack。
 */
public class WeChatWay implements BasePayWay<WeChatBean> {

    /**
     * Created on the first getInstance call; appId arguments on later calls are ignored.
     */
    private static WeChatWay instance;
    private IWXAPI api;
    private PayCallBack callBack;

    private WeChatWay(String appId) {
        // Built on the application instance, so no activity is held by the singleton.
        api = WXAPIFactory.createWXAPI(PLWApplication.getInstance(), appId);
        api.registerApp(appId);
    }

    /**
     * Synchronized so concurrent first calls still create only one instance.
     */
    public static synchronized WeChatWay getInstance(String appId) {
        if (instance == null) {
            instance = new WeChatWay(appId);
        }
        return instance;
    }

    public IWXAPI getApi() {
        return api;
    }

    @Override
    public void startPay(Activity activity, WeChatBean bean, PayCallBack back) {
        // Replaces any earlier callback, so only the latest startPay caller receives a result.
        callBack = back;
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.packageValue = bean.getPackage_();
        req.sign = bean.getSign();
        // No result is returned here; it arrives later through onResponse.
        api.sendReq(req);
    }

    public void onResponse(int errCode) {
        if (callBack != null) {
            callBack.onResponse(errCode);
            // Cleared so a repeated or late response reaches nobody.
            callBack = null;
        }
    }
}
