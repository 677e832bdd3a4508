/*
 * Runs file uploads and downloads through MtcEngine.dealFile and tracks each started transfer in a
 * map keyed by the engine's cookie. Item states, as set here: 1 is in progress, 2 is done, 3 is
 * failed and 4 is cancelled; direction 0 is upload and 1 is download. Engine notifications look up
 * the item by cookie, update its state or progress, and remove finished items. Every change is
 * posted to all registered JCStorageCallbacks on the client thread. The constructor registers with
 * the client and the engine, and destroyObj undoes both.
 */
package com.zenrimex.cloud;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class JCStorageImpl extends JCStorage implements JCClientCallback, MtcEngine.MtcNotifyListener {

    final static String TAG = "JCStorageImpl";
    /**
     * The constructor guarantees at least one callback; addCallback adds more without a null
     * check.
     */
    private List<JCStorageCallback> mCallbacks = new ArrayList<JCStorageCallback>();
    private JCClient mClient;
    /**
     * An entry is added only when dealFile succeeds. It is removed on a final success or failure
     * notification, or when cancelFile meets an item that can no longer be cancelled.
     */
    private SparseArray<JCStorageItem> mItems = new SparseArray<JCStorageItem>();

    /**
     * Throws if the first callback is null, before any registration happens.
     */
    JCStorageImpl(JCClient client, JCStorageCallback callback) {
        if (callback == null) {
            throw new RuntimeException("JCStorage callback cannot be null!");
        }
        mCallbacks.add(callback);
        mClient = client;
        mClient.addCallback(this);
        MtcEngine.getInstance().addMtcNotifyListener(this);
    }

    @Override
    protected void destroyObj() {
        mCallbacks.clear();
        mClient.removeCallback(this);
        MtcEngine.getInstance().removeMtcNotifyListener(this);
        mClient = null;
    }

    @Override
    public void onClientStateChange(int newState, int oldState) {
    }

    @Override
    public void onLogin(boolean success, int failCode) {
    }

    @Override
    public void onLogout(int reason) {
    }

    /**
     * Returns null if the client state is not 3, if the file is missing, or if it exceeds
     * 104857600 bytes (100 × 1024 × 1024). When dealFile fails, a state-3 item is still returned
     * and reported, but it is never put in the map.
     */
    @Override
    public JCStorageItem uploadFile(String path) {
        // 3: logged in
        if (mClient.getState() != 3) {
            JCLog.error(TAG, "uploadFile not login");
            return null;
        }

        if (!JCUtils.isFileExist(path)) {
            JCLog.error(TAG, "uploadFile file does not exist");
            return null;
        }
        // 100 MB upload limit
        if (JCUtils.getFileSize(path) > 104857600L) {
            JCLog.error(TAG, "uploadFile File size exceeds limit");
            return null;
        }

        JCStorageItem fileItem = new JCStorageItem();
        fileItem.fileId = UUID.randomUUID().toString();
        fileItem.direction = 0;
        fileItem.path = path;

        final JCParam.FileDeal fileDeal = new JCParam.FileDeal();
        fileDeal.type = 0;
        fileDeal.path = path;
        // 7 × 24 × 3600 = 604800, the number of seconds in seven days.
        fileDeal.expireTime = 7 * 24 * 3600;
        final JCResult jr = MtcEngine.getInstance().dealFile(fileDeal);

        if (jr.succ) {
            JCLog.info(TAG, "uploadFile");
            fileItem.state = 1;
            // The engine session id is narrowed to int. cancelFile later sends this value back to
            // the engine.
            fileItem.sessId = (int) jr.longValue;
            fileItem.cookie = jr.cookie;
            mItems.put(jr.cookie, fileItem);
        } else {
            fileItem.state = 3;
        }
        // Callbacks always hear of a newly started transfer, whether it succeeded or failed.
        notifyFileUpdate(fileItem, true);
        return fileItem;
    }

    @Override
    public JCStorageItem downloadFile(String uri, String path) {
        // 3: logged in
        if (mClient.getState() != 3) {
            JCLog.error(TAG, "uploadFile not login");
            return null;
        }

        JCStorageItem fileItem = new JCStorageItem();
        fileItem.fileId = UUID.randomUUID().toString();
        fileItem.direction = 1;
        fileItem.uri = uri;
        fileItem.path = path;

        final JCParam.FileDeal fileDeal = new JCParam.FileDeal();
        fileDeal.type = 1;
        fileDeal.uri = uri;
        fileDeal.path = path;
        final JCResult jr = MtcEngine.getInstance().dealFile(fileDeal);

        if (jr.succ) {
            JCLog.info(TAG, "downloadFile");
            fileItem.state = 1;
            fileItem.sessId = (int) jr.longValue;
            fileItem.cookie = jr.cookie;
            mItems.put(jr.cookie, fileItem);
        } else {
            fileItem.state = 3;
        }
        notifyFileUpdate(fileItem, true);
        return fileItem;
    }

    @Override
    public boolean cancelFile(JCStorageItem item) {
        if (item.state <= 1) {
            final JCParam.FileDeal fileDeal = new JCParam.FileDeal();
            fileDeal.type = 2;
            fileDeal.sessId = item.sessId;
            final JCResult jr = MtcEngine.getInstance().dealFile(fileDeal);
            if (jr.succ) {
                JCLog.info(TAG, "File canceled successfully");
                item.state = 4;
                notifyFileUpdate(item, true);
                return true;
            } else {
                JCLog.info(TAG, "File cancellation failed");
            }
        } else {
            JCLog.error(TAG, "File cannot be cancelled");
            removeFileItem(item.cookie);
        }
        return false;
    }

    @Override
    public void onNotify(JCNotify notify) {
        // 4: storage notification
        if (notify.type == 4) {
            // 2 / 4: transfer finished successfully
            if (notify.storageNotify.type == 2
                    || notify.storageNotify.type == 4) {
                final JCStorageItem item = getStorageItem(notify.cookie);
                if (item != null) {
                    item.state = 2;
                    if (notify.storageNotify.type == 2) {
                        item.uri = notify.storageNotify.sendOk.uri;
                        item.fileSize = notify.storageNotify.sendOk.fileSize;
                    }
                    notifyFileResult(item, false);
                    removeFileItem(notify.cookie);
                }
            // 3 / 5: transfer failed
            } else if (notify.storageNotify.type == 3
                    || notify.storageNotify.type == 5) {
                final JCStorageItem item = getStorageItem(notify.cookie);
                if (item != null) {
                    item.state = 3;
                    notifyFileResult(item, false);
                    removeFileItem(notify.cookie);
                }
            // 1: progress
            } else if (notify.storageNotify.type == 1) {
                final JCStorageItem item = getStorageItem(notify.cookie);
                if (item == null) {
                    return;
                }

                item.state = 1;
                item.progress = notify.storageNotify.storageProgress.progress;
                notifyFileUpdate(item, false);
            }
        }
    }

    /**
     * Posts to the client thread, passing the async flag through to post. The callback list is
     * iterated when the runnable runs, not when it is posted.
     */
    private void notifyFileUpdate(final JCStorageItem item, boolean async) {
        JCLog.info(TAG, "async:%b notifyFileUpdate", async);
        JCClientThreadImpl.getInstance().post(new Runnable() {
            @Override
            public void run() {
                JCLog.info(TAG, "File status update");
                for (JCStorageCallback callback: mCallbacks) {
                    callback.onFileUpdate(item);
                }
            }
        }, async);
    }

    /**
     * Same delivery as notifyFileUpdate, but calls onFileResult for finished transfers.
     */
    private void notifyFileResult(final JCStorageItem item, boolean async) {
        JCLog.info(TAG, "async:%b notifyFileResult", async);
        JCClientThreadImpl.getInstance().post(new Runnable() {
            @Override
            public void run() {
                JCLog.info(TAG, "File transfer result update");
                for (JCStorageCallback callback: mCallbacks) {
                    callback.onFileResult(item);
                }
            }
        }, async);
    }

    /**
     * Logs an error and returns null when the cookie has no item.
     */
    private JCStorageItem getStorageItem(int cookie) {
        JCStorageItem item = mItems.get(cookie);
        if (item == null) {
            JCLog.error(TAG, "The file transfer was not found");
        }
        return item;
    }

    private void removeFileItem(int cookie) {
        mItems.remove(cookie);
    }

    @Override
    protected void addCallback(JCStorageCallback callback) {
        mCallbacks.add(callback);
    }

    @Override
    protected void removeCallback(JCStorageCallback callback) {
        mCallbacks.remove(callback);
    }

}
