package com.valmeren.student.lib.pay.base;

import android.app.Activity;

import java.io.Serializable;

/**
 * Contract for one payment channel, typed by the serializable response bean that channel needs.
 */
public interface BasePayWay<T extends Serializable> {
    /**
     * how to deal with pay.
     *
     * @param activity
     * @param responseBean
     * @param back         ui callback
     */
    void startPay(Activity activity, T responseBean, PayCallBack back);
}
