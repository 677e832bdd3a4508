/*
 * Callback that ZTXWrapper._ztxCoreDataProviderCallback forwards to, passing its result back.
 */
package com.belraria.ztx.ztxlib;

public interface ZtxCoreDataProviderCallback {
    long callback(float[] data, int numFramesCount, Object userData);
}
