/*
 * Event reporting a conference join attempt with its success flag, numeric reason and channel id,
 * tagged with the CONFERENCE_JOIN event type.
 */
package com.landerix.study.ui.video.JCEvent;

public class JCJoinEvent extends JCEvent {

    public int reason;
    public boolean result;
    public String channelId;

    public JCJoinEvent(boolean result, int reason, String channelId) {
        super(EventType.CONFERENCE_JOIN);
        this.result = result;
        this.reason = reason;
        this.channelId = channelId;
    }
}
