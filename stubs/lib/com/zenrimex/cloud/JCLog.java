// Stand-in for the real-time classroom SDK (not served): logs to logcat.
package com.zenrimex.cloud;

import android.util.Log;

public class JCLog {
    public static void error(String tag, String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }
}
