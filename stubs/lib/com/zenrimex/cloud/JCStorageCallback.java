// Stand-in for the real-time classroom SDK (not served): file transfer listener.
package com.zenrimex.cloud;

public interface JCStorageCallback {
    void onFileUpdate(JCStorageItem item);

    void onFileResult(JCStorageItem item);
}
