// Stand-in for the real-time classroom SDK (not served): calls between the accounts signed in in this process; a call connects at once.
package com.zenrimex.cloud;

import java.util.ArrayList;
import java.util.List;

public class JCCall {
    private static final List<JCCall> all = new ArrayList<>();
    private final JCClient client;
    private final JCCallCallback callback;
    private final List<JCCallItem> items = new ArrayList<>();

    private JCCall(JCClient client, JCCallCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public static JCCall create(JCClient client, JCCallCallback callback) {
        JCCall call = new JCCall(client, callback);
        all.add(call);
        return call;
    }

    public static void destroy(JCCall call) {
        all.remove(call);
    }

    private static void post(Runnable r) {
        JCClientThreadImpl.getInstance().post(r, true);
    }

    private JCCallItem add(String userId, boolean video, int direction) {
        JCCallItem item = new JCCallItem();
        item.userId = userId;
        item.video = video;
        item.direction = direction;
        item.owner = this;
        items.add(item);
        post(() -> callback.onCallItemAdd(item));
        return item;
    }

    public boolean call(String userId, boolean video) {
        if (client.getState() != JCClient.STATE_LOGINED) return false;
        for (JCCall other : all) {
            if (other != this && other.client.getState() == JCClient.STATE_LOGINED && userId.equals(other.client.getUserId())) {
                JCCallItem mine = add(userId, video, 1), theirs = other.add(client.getUserId(), video, 0);
                mine.peer = theirs;
                theirs.peer = mine;
                return true;
            }
        }
        return false;
    }

    public boolean term(JCCallItem item, int reason) {
        if (!items.remove(item)) return false;
        item.state = 2;
        post(() -> callback.onCallItemRemove(item, reason));
        JCCallItem peer = item.peer;
        if (peer != null && peer.owner.items.remove(peer)) {
            peer.state = 2;
            post(() -> peer.owner.callback.onCallItemRemove(peer, reason));
        }
        return true;
    }

    public boolean sendMessage(JCCallItem item, String type, String content) {
        if (item.state != 1 || item.peer == null) return false;
        JCCallItem peer = item.peer;
        post(() -> peer.owner.callback.onMessageReceive(type, content, peer));
        return true;
    }

    public List<JCCallItem> getCallItems() {
        return items;
    }
}
