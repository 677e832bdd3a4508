// Stand-in for the real-time classroom SDK (not served): engine notification (type 4: storage).
package com.zenrimex.cloud;

public class JCNotify {
    public int type, cookie;
    public StorageNotify storageNotify;

    public static class StorageNotify {
        public int type;
        public SendOk sendOk;
        public StorageProgress storageProgress;

        public static class SendOk {
            public String uri;
            public long fileSize;
        }

        public static class StorageProgress {
            public int progress;
        }
    }
}
