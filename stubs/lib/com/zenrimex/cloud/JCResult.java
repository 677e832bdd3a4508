// Stand-in for the real-time classroom SDK (not served): engine call result.
package com.zenrimex.cloud;

public class JCResult {
    public boolean succ;
    public long longValue;
    public int cookie;
}
