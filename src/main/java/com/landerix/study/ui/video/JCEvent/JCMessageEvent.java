/*
 * Event wrapping a message-channel item together with a boolean send flag, tagged with the MESSAGE
 * event type.
 */
package com.landerix.study.ui.video.JCEvent;

import com.zenrimex.cloud.JCMessageChannelItem;

public class JCMessageEvent extends JCEvent {

    public boolean send;
    public JCMessageChannelItem item;

    public JCMessageEvent(boolean send, JCMessageChannelItem item) {
        super(EventType.MESSAGE);
        this.send = send;
        this.item = item;
    }
}
