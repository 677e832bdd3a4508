// Stand-in for the real-time classroom SDK (not served): text message listener.
package com.zenrimex.cloud;

public interface JCMessageChannelCallback {
    default void onMessageSendUpdate(JCMessageChannelItem item) {
    }

    default void onMessageRecv(JCMessageChannelItem item) {
    }
}
