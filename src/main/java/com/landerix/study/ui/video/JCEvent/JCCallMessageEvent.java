/*
 * Event carrying a received call message: its type, its text content and the call item it arrived
 * on, tagged with the CALL_MESSAGE_RECEIVED event type.
 */
package com.landerix.study.ui.video.JCEvent;

import com.zenrimex.cloud.JCCallItem;

public class JCCallMessageEvent extends JCEvent {
    public String type;
    public String content;
    public JCCallItem callItem;

    public JCCallMessageEvent(String type, String content, JCCallItem callItem) {
        super(EventType.CALL_MESSAGE_RECEIVED);
        this.type = type;
        this.content = content;
        this.callItem = callItem;
    }
}
