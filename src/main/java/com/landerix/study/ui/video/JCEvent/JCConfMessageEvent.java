package com.landerix.study.ui.video.JCEvent;

public class JCConfMessageEvent extends JCEvent {

    /**
     * type names the message, such as "page" or "courseware". content is its payload and
     * fromUserId its sender.
     */
    public String type;
    public String content;
    public String fromUserId;

    /**
     * Posted with the CONFERENCE_MESSAGE type for a message another member sent in the room.
     */
    public JCConfMessageEvent(String type, String content, String fromUserId) {
        super(EventType.CONFERENCE_MESSAGE);
        this.type = type;
        this.content = content;
        this.fromUserId = fromUserId;
    }
}
