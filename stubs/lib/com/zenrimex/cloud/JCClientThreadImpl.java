// Stand-in for the real-time classroom SDK (not served): runs SDK callbacks on the main thread.
package com.zenrimex.cloud;

import android.os.Handler;
import android.os.Looper;

public class JCClientThreadImpl {
    private static final JCClientThreadImpl instance = new JCClientThreadImpl();

    public static JCClientThreadImpl getInstance() {
        return instance;
    }

    public void post(Runnable runnable, boolean async) {
        if (!async && Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else new Handler(Looper.getMainLooper()).post(runnable);
    }
}
