/*
 * Application entry that stores itself as a static singleton, starts JPush and caches the push
 * registration ID under "registrationID" for later reads.
 */
package com.landerix.study.app;

import com.landerix.study.utils.SharePCach;
import com.valmeren.student.lib.base.PLWApplication;

import cn.jpush.android.api.JPushInterface;

/**
 * application类
 */
public class MyApplication extends PLWApplication {

    /**
     * Set only in onCreate, so getInstance returns null until the application has been created.
     */
    private static MyApplication instance;

    /** 版本更新弹框本次进程是否已显示 */
    public static boolean isVersionDia;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        JPushInterface.init(this);
        SharePCach.saveStringCach("registrationID", JPushInterface.getRegistrationID(this));
    }

    public static MyApplication getInstance() {
        return instance;
    }
}
