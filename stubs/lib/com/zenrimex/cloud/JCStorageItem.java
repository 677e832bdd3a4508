// Stand-in for the real-time classroom SDK (not served): a file transfer; direction 0 up, 1 down; state 1 running, 2 ok, 3 failed, 4 cancelled.
package com.zenrimex.cloud;

public class JCStorageItem {
    public String fileId, path, uri;
    public int direction, state, sessId, cookie, progress;
    public long fileSize;
}
