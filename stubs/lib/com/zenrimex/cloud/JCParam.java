// Stand-in for the real-time classroom SDK (not served): engine request parameters.
package com.zenrimex.cloud;

public class JCParam {
    public static class FileDeal {
        public int type;
        public String path, uri;
        public int expireTime, sessId;
    }
}
