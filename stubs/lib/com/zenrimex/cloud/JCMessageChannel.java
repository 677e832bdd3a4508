// Stand-in for the real-time classroom SDK (not served): one-to-one text messages between the accounts signed in in this process.
package com.zenrimex.cloud;

import java.util.ArrayList;
import java.util.List;

public class JCMessageChannel {
    private static final List<JCMessageChannel> all = new ArrayList<>();
    private final JCClient client;
    private final JCMessageChannelCallback callback;

    private JCMessageChannel(JCClient client, JCMessageChannelCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public static JCMessageChannel create(JCClient client, JCMessageChannelCallback callback) {
        JCMessageChannel channel = new JCMessageChannel(client, callback);
        all.add(channel);
        return channel;
    }

    public static void destroy(JCMessageChannel channel) {
        all.remove(channel);
    }

    public JCMessageChannelItem sendMessage(String type, String content, String toUserId) {
        JCMessageChannelItem item = item(type, content, toUserId, 1);
        item.state = 3;
        if (client.getState() == JCClient.STATE_LOGINED) {
            for (JCMessageChannel other : all) {
                if (other.client.getState() == JCClient.STATE_LOGINED && toUserId.equals(other.client.getUserId())) {
                    item.state = 2;
                    JCMessageChannelItem in = item(type, content, client.getUserId(), 0);
                    in.state = 2;
                    JCClientThreadImpl.getInstance().post(() -> other.callback.onMessageRecv(in), true);
                }
            }
        }
        JCClientThreadImpl.getInstance().post(() -> callback.onMessageSendUpdate(item), true);
        return item;
    }

    private static JCMessageChannelItem item(String type, String content, String userId, int direction) {
        JCMessageChannelItem item = new JCMessageChannelItem();
        item.type = type;
        item.content = content;
        item.userId = userId;
        item.direction = direction;
        item.time = System.currentTimeMillis();
        return item;
    }
}
