package com.landerix.study.ui.video.JCEvent;

/**
 * Base of the classroom SDK events JCManager posts on EventBus; subscribers switch on the type.
 * Participant and doodle changes carry no payload: read the room from JCManager's mediaChannel.
 */
public class JCEvent {

    public enum EventType {
        LOGIN,
        CONFERENCE_JOIN,
        CONFERENCE_QUERY,
        CONFERENCE_PARTP_JOIN,
        CONFERENCE_PARTP_LEAVE,
        CONFERENCE_MESSAGE,
        DOODLE,
        MESSAGE,
        STORAGE,
        CALL_MESSAGE_RECEIVED
    }

    /**
     * Set once at construction. Subscribers cast by this type, so each subclass must pass the type
     * matching its own class.
     */
    private EventType mEventType;

    public JCEvent(EventType eventType) {
        this.mEventType = eventType;
    }

    public EventType getEventType() {
        return mEventType;
    }
}
