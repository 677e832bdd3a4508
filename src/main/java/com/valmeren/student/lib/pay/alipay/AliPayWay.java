/*
 * Runs the Alipay SDK's payV2 with the order string taken from the response's result body and
 * reports a single result code to the PayCallBack.
 */
package com.valmeren.student.lib.pay.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.valmeren.student.lib.pay.base.BasePayWay;
import com.valmeren.student.lib.pay.base.PayCallBack;
import com.valmeren.student.lib.pay.bean.AlipayBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 支付宝支付：payV2 在子线程执行，resultStatus 为 9000 时回调 0，否则回调 -1
 */
public class AliPayWay implements BasePayWay<AlipayBean> {

    @Override
    public void startPay(final Activity activity, final AlipayBean responseBean, final PayCallBack back) {
        // payV2 blocks, so it runs on the io scheduler inside fromCallable and the callback fires
        // on the main thread; a missing resultStatus key fails the equals check and yields -1.
        Observable.fromCallable(() -> new PayTask(activity).payV2(responseBean.getResultBean().body, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> back.onResponse("9000".equals(result.get("resultStatus")) ? 0 : -1));
    }
}
