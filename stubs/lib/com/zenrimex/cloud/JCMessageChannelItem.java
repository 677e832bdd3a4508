// Stand-in for the real-time classroom SDK (not served): one text message; direction 0 received, 1 sent; state 2 delivered, 3 failed.
package com.zenrimex.cloud;

public class JCMessageChannelItem {
    public String type, content, userId;
    public int direction, state;
    public long time;
}
