/*
 * Application subclass that publishes itself as a static singleton in onCreate. It sets up the
 * FileDownloader library with logging off and 15-second connect and read timeouts. It also
 * registers lifecycle callbacks that remember the most recent activity, which getCurrentActivity
 * returns.
 */
package com.valmeren.student.lib.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadLog;

/**
 * application类
 */

public class PLWApplication extends Application{

    /**
     * Set only in onCreate; getInstance throws until then.
     */
    private static PLWApplication instance;
    private Activity app_activity = null;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        //断点续传
        FileDownloadLog.NEED_LOG = false;
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration().connectTimeout(15_000).readTimeout(15_000))).commit();
        initGlobeActivity();
    }

    /**
     * 返回Application实例
     */
    public static PLWApplication getInstance() {
        if (instance == null) {
            throw new IllegalStateException("需要先初始化 LibApplication 类");
        }
        return instance;
    }

    private void initGlobeActivity() {
        // Only create, start and resume update app_activity. Pause, stop, save-state and destroy
        // leave it unchanged, so it holds the last activity to reach one of those three events.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                app_activity = activity;
                Log.i("onActivityCreated===", "" + app_activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                app_activity = activity;
                Log.i("onActivityStarted===", "" + app_activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                app_activity = activity;
                Log.i("onActivityResumed===", "" + app_activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Returns null until the first activity has been created.
     */
    public Activity getCurrentActivity() {
        return app_activity;
    }
}
