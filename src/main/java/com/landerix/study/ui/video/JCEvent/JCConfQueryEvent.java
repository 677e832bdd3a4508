package com.landerix.study.ui.video.JCEvent;

import com.zenrimex.cloud.JCMediaChannelQueryInfo;

public class JCConfQueryEvent extends JCEvent {

    public int operationId;
    public boolean result;
    public int reason;
    /**
     * Holds the user ids present in the room. Read it only when result is true.
     */
    public JCMediaChannelQueryInfo queryInfo;

    /**
     * Posted with the CONFERENCE_QUERY type; result is false when the room does not exist, and
     * queryInfo lists the user ids in it.
     */
    public JCConfQueryEvent(int operationId, boolean result, int reason, JCMediaChannelQueryInfo queryInfo) {
        super(EventType.CONFERENCE_QUERY);
        this.operationId = operationId;
        this.result = result;
        this.reason = reason;
        this.queryInfo = queryInfo;
    }
}
