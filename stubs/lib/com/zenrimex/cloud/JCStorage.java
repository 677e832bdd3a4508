// Stand-in for the real-time classroom SDK (not served): file upload/download front end (JCStorageImpl does the work).
package com.zenrimex.cloud;

public abstract class JCStorage {
    public static JCStorage create(JCClient client, JCStorageCallback callback) {
        return new JCStorageImpl(client, callback);
    }

    public static void destroy(JCStorage storage) {
        storage.destroyObj();
    }

    protected abstract void destroyObj();

    public abstract JCStorageItem uploadFile(String path);

    public abstract JCStorageItem downloadFile(String uri, String path);

    public abstract boolean cancelFile(JCStorageItem item);

    protected abstract void addCallback(JCStorageCallback callback);

    protected abstract void removeCallback(JCStorageCallback callback);
}
