// Stand-in for the real-time classroom SDK (not served): one side of a call; direction 0 incoming, 1 outgoing; state 1 talking, 2 ended.
package com.zenrimex.cloud;

public class JCCallItem {
    public String userId;
    public boolean video;
    public int direction, state = 1;
    JCCall owner;
    JCCallItem peer;
}
