// Stand-in for the real-time classroom SDK (not served): media channel (classroom) listener; implement what you need.
package com.zenrimex.cloud;

public interface JCMediaChannelCallback {
    default void onJoin(boolean result, int reason, String channelId) {
    }

    default void onLeave(int reason, String channelId) {
    }

    default void onQuery(int operationId, boolean result, int reason, JCMediaChannelQueryInfo queryInfo) {
    }

    default void onParticipantJoin(String userId) {
    }

    default void onParticipantLeft(String userId) {
    }

    default void onMessageReceive(String type, String content, String fromUserId) {
    }

    default void onDoodleReceive(JCDoodleAction action) {
    }
}
