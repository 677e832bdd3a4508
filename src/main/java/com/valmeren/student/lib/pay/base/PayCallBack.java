package com.valmeren.student.lib.pay.base;

/**
 * Receives the final pay result code once a pay way finishes.
 */
public interface PayCallBack {
    /**
     * @param resultCode pay result code
     */
    void onResponse(int resultCode);
}
