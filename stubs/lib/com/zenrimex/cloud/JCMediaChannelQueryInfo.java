// Stand-in for the real-time classroom SDK (not served): the answer to a channel query: the user ids in the room.
package com.zenrimex.cloud;

import java.util.List;

public class JCMediaChannelQueryInfo {
    private final String channelId;
    private final List<String> members;

    JCMediaChannelQueryInfo(String channelId, List<String> members) {
        this.channelId = channelId;
        this.members = members;
    }

    public String getChannelId() {
        return channelId;
    }

    public List<String> getMembers() {
        return members;
    }
}
