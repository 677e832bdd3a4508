// Stand-in for the real-time classroom SDK (not served): an account signed in to the in-process service; login always succeeds.
package com.zenrimex.cloud;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class JCClient {
    public static final int STATE_IDLE = 1, STATE_LOGINED = 3;
    private final List<JCClientCallback> callbacks = new ArrayList<>();
    private int state = STATE_IDLE;
    private String userId;

    public static JCClient create(Context context, String appKey, JCClientCallback callback) {
        JCClient client = new JCClient();
        client.callbacks.add(callback);
        return client;
    }

    public boolean login(String userId, String password) {
        if (state != STATE_IDLE) return false;
        this.userId = userId;
        setState(STATE_LOGINED);
        JCClientThreadImpl.getInstance().post(() -> {
            for (JCClientCallback c : new ArrayList<>(callbacks)) c.onLogin(true, 0);
        }, true);
        return true;
    }

    public boolean logout() {
        if (state != STATE_LOGINED) return false;
        setState(STATE_IDLE);
        JCClientThreadImpl.getInstance().post(() -> {
            for (JCClientCallback c : new ArrayList<>(callbacks)) c.onLogout(0);
        }, true);
        return true;
    }

    private void setState(int newState) {
        final int old = state;
        state = newState;
        JCClientThreadImpl.getInstance().post(() -> {
            for (JCClientCallback c : new ArrayList<>(callbacks)) c.onClientStateChange(newState, old);
        }, true);
    }

    public int getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

    public void addCallback(JCClientCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(JCClientCallback callback) {
        callbacks.remove(callback);
    }
}
