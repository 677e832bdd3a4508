/*
 * Callback that ZTXWrapper._ztxCoreTrackInputPositionCallback forwards position times to.
 */
package com.belraria.ztx.ztxlib;

public interface ZtxCoreTrackInputPositionCallback {
    void callBack(long currentTimeMs, long maxValidTimeMs, Object userData);
}
