// Stand-in for the real-time classroom SDK (not served): call listener.
package com.zenrimex.cloud;

public interface JCCallCallback {
    default void onCallItemAdd(JCCallItem item) {
    }

    default void onCallItemRemove(JCCallItem item, int reason) {
    }

    default void onMessageReceive(String type, String content, JCCallItem item) {
    }
}
