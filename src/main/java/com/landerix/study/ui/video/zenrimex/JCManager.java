/*
 * Creates the classroom SDK client and its media device, media channel, call, message channel and
 * storage once, registers itself as the callback for all of them, and republishes the callbacks as
 * events on the default EventBus, so screens subscribe instead of implementing SDK interfaces.
 * Screens reach the SDK objects through the public fields; those stay null until the first
 * getInstance call. The client-state and logout callbacks publish nothing.
 */
package com.landerix.study.ui.video.zenrimex;

import android.content.Context;

import com.valmeren.student.lib.base.PLWApplication;
import com.landerix.study.ui.video.JCEvent.JCCallMessageEvent;
import com.landerix.study.ui.video.JCEvent.JCConfMessageEvent;
import com.landerix.study.ui.video.JCEvent.JCConfQueryEvent;
import com.landerix.study.ui.video.JCEvent.JCEvent;
import com.landerix.study.ui.video.JCEvent.JCJoinEvent;
import com.landerix.study.ui.video.JCEvent.JCLoginEvent;
import com.landerix.study.ui.video.JCEvent.JCMessageEvent;
import com.landerix.study.ui.video.JCEvent.JCStorageEvent;
import com.zenrimex.cloud.JCCall;
import com.zenrimex.cloud.JCCallCallback;
import com.zenrimex.cloud.JCCallItem;
import com.zenrimex.cloud.JCClient;
import com.zenrimex.cloud.JCClientCallback;
import com.zenrimex.cloud.JCDoodleAction;
import com.zenrimex.cloud.JCMediaChannel;
import com.zenrimex.cloud.JCMediaChannelCallback;
import com.zenrimex.cloud.JCMediaChannelQueryInfo;
import com.zenrimex.cloud.JCMediaDevice;
import com.zenrimex.cloud.JCMessageChannel;
import com.zenrimex.cloud.JCMessageChannelCallback;
import com.zenrimex.cloud.JCMessageChannelItem;
import com.zenrimex.cloud.JCStorage;
import com.zenrimex.cloud.JCStorageCallback;
import com.zenrimex.cloud.JCStorageItem;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the classroom SDK objects for the whole app and turns every SDK callback into a JCEvent
 * on EventBus. The media channel's room id is the lesson id.
 */
public class JCManager implements JCClientCallback, JCMediaChannelCallback, JCCallCallback,
        JCMessageChannelCallback, JCStorageCallback {

    /**
     * Key handed to JCClient.create; every other SDK object is built on that client.
     */
    private static final String APP_KEY = "YOUR_JC_APP_KEY";
    private static JCManager instance;

    public JCClient client;
    public JCMediaDevice mediaDevice;
    public JCMediaChannel mediaChannel;
    public JCCall call;
    public JCMessageChannel messageChannel;
    public JCStorage storage;

    /**
     * Created on first use with the application context, so the lesson screens can call it
     * without any set-up.
     */
    public static synchronized JCManager getInstance() {
        // Creation and initialization both run under the class lock, so concurrent first calls
        // build a single client.
        if (instance == null) {
            instance = new JCManager();
            instance.initialize(PLWApplication.getInstance());
        }
        return instance;
    }

    /**
     * The client must be created first because each other object is created from it; passing this
     * registers the one callback for each.
     */
    private void initialize(Context context) {
        client = JCClient.create(context, APP_KEY, this);
        mediaDevice = JCMediaDevice.create(client);
        mediaChannel = JCMediaChannel.create(client, this);
        call = JCCall.create(client, this);
        messageChannel = JCMessageChannel.create(client, this);
        storage = JCStorage.create(client, this);
    }

    /**
     * Events go to the default bus, so only subscribers registered on EventBus.getDefault()
     * receive them.
     */
    private static void post(JCEvent event) {
        EventBus.getDefault().post(event);
    }

    @Override
    public void onClientStateChange(int newState, int oldState) {
    }

    @Override
    public void onLogin(boolean success, int failCode) {
        post(new JCLoginEvent(success, failCode));
    }

    @Override
    public void onLogout(int reason) {
    }

    @Override
    public void onJoin(boolean result, int reason, String channelId) {
        post(new JCJoinEvent(result, reason, channelId));
    }

    @Override
    public void onQuery(int operationId, boolean result, int reason, JCMediaChannelQueryInfo queryInfo) {
        post(new JCConfQueryEvent(operationId, result, reason, queryInfo));
    }

    @Override
    public void onParticipantJoin(String userId) {
        // Only the event type is posted; the user id is dropped, so subscribers learn that someone
        // joined but not who.
        post(new JCEvent(JCEvent.EventType.CONFERENCE_PARTP_JOIN));
    }

    @Override
    public void onParticipantLeft(String userId) {
        post(new JCEvent(JCEvent.EventType.CONFERENCE_PARTP_LEAVE));
    }

    @Override
    public void onMessageReceive(String type, String content, String fromUserId) {
        post(new JCConfMessageEvent(type, content, fromUserId));
    }

    @Override
    public void onDoodleReceive(JCDoodleAction action) {
        // The doodle action itself is not forwarded; subscribers only learn that a doodle arrived.
        post(new JCEvent(JCEvent.EventType.DOODLE));
    }

    /**
     * This overload comes from the call callback and carries the call item, unlike the
     * media-channel overload above, which carries the sender's id; each maps to its own event
     * class.
     */
    @Override
    public void onMessageReceive(String type, String content, JCCallItem item) {
        post(new JCCallMessageEvent(type, content, item));
    }

    @Override
    public void onMessageSendUpdate(JCMessageChannelItem item) {
        // true marks an update to a message this side sent; onMessageRecv posts false for incoming
        // ones.
        post(new JCMessageEvent(true, item));
    }

    @Override
    public void onMessageRecv(JCMessageChannelItem item) {
        post(new JCMessageEvent(false, item));
    }

    @Override
    public void onFileUpdate(JCStorageItem item) {
        post(new JCStorageEvent(item));
    }

    /**
     * Posts the same event class as onFileUpdate, so subscribers cannot tell the two callbacks
     * apart by event class.
     */
    @Override
    public void onFileResult(JCStorageItem item) {
        post(new JCStorageEvent(item));
    }
}
