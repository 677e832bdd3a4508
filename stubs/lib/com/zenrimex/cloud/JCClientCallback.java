// Stand-in for the real-time classroom SDK (not served): client state listener.
package com.zenrimex.cloud;

public interface JCClientCallback {
    void onClientStateChange(int newState, int oldState);

    void onLogin(boolean success, int failCode);

    void onLogout(int reason);
}
