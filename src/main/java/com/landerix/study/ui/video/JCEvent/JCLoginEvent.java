/*
 * Event reporting a login attempt's success flag and numeric reason, tagged with the LOGIN type.
 */
package com.landerix.study.ui.video.JCEvent;

public class JCLoginEvent extends JCEvent {

    public boolean result;
    public int reason;

    public JCLoginEvent(boolean result, int reason) {
        super(EventType.LOGIN);
        this.result = result;
        this.reason = reason;
    }
}
