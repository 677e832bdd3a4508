// Stand-in for the real-time classroom SDK (not served): classrooms held in memory for the whole process: who is in each room, its messages and doodles.
package com.zenrimex.cloud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JCMediaChannel {
    public static final int REASON_NONE = 0, REASON_NOT_LOGIN = 1, REASON_NOT_FOUND = 2;
    private static final Map<String, List<JCMediaChannel>> rooms = new HashMap<>();
    private static final Map<String, List<JCDoodleAction>> doodles = new HashMap<>();
    private final JCClient client;
    private final JCMediaChannelCallback callback;
    private String channelId;
    private int lastOperationId;

    private JCMediaChannel(JCClient client, JCMediaChannelCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public static JCMediaChannel create(JCClient client, JCMediaChannelCallback callback) {
        return new JCMediaChannel(client, callback);
    }

    private static void post(Runnable r) {
        JCClientThreadImpl.getInstance().post(r, true);
    }

    private static List<String> members(List<JCMediaChannel> room) {
        List<String> ids = new ArrayList<>();
        if (room != null) for (JCMediaChannel c : room) ids.add(c.client.getUserId());
        return ids;
    }

    public int query(String channelId) {
        final int op = ++lastOperationId;
        final List<JCMediaChannel> room = rooms.get(channelId);
        final JCMediaChannelQueryInfo info = new JCMediaChannelQueryInfo(channelId, members(room));
        post(() -> callback.onQuery(op, room != null, room != null ? REASON_NONE : REASON_NOT_FOUND, info));
        return op;
    }

    public boolean join(String channelId) {
        if (this.channelId != null) return false;
        if (client.getState() != JCClient.STATE_LOGINED) {
            post(() -> callback.onJoin(false, REASON_NOT_LOGIN, channelId));
            return true;
        }
        this.channelId = channelId;
        List<JCMediaChannel> room = rooms.get(channelId);
        if (room == null) rooms.put(channelId, room = new ArrayList<>());
        for (JCMediaChannel other : room) post(() -> other.callback.onParticipantJoin(client.getUserId()));
        room.add(this);
        post(() -> callback.onJoin(true, REASON_NONE, channelId));
        return true;
    }

    public boolean leave() {
        if (channelId == null) return false;
        final String id = channelId;
        List<JCMediaChannel> room = rooms.get(id);
        room.remove(this);
        if (room.isEmpty()) {
            rooms.remove(id);
            doodles.remove(id);
        }
        for (JCMediaChannel other : room) post(() -> other.callback.onParticipantLeft(client.getUserId()));
        channelId = null;
        post(() -> callback.onLeave(REASON_NONE, id));
        return true;
    }

    public String getChannelId() {
        return channelId;
    }

    public List<String> getParticipants() {
        return members(rooms.get(channelId));
    }

    /** Sends to one member, or to every other member when toUserId is null. */
    public boolean sendMessage(String type, String content, String toUserId) {
        if (channelId == null) return false;
        for (JCMediaChannel other : rooms.get(channelId)) {
            if (other != this && (toUserId == null || toUserId.equals(other.client.getUserId())))
                post(() -> other.callback.onMessageReceive(type, content, client.getUserId()));
        }
        return true;
    }

    /** Keeps the action with the room (see getDoodleActions) and hands it to the other members. */
    public boolean sendDoodle(JCDoodleAction action) {
        if (channelId == null) return false;
        action.userId = client.getUserId();
        getDoodleActions().add(action);
        for (JCMediaChannel other : rooms.get(channelId))
            if (other != this) post(() -> other.callback.onDoodleReceive(action));
        return true;
    }

    public List<JCDoodleAction> getDoodleActions() {
        List<JCDoodleAction> list = doodles.get(channelId);
        if (list == null) doodles.put(channelId, list = new ArrayList<>());
        return list;
    }
}
