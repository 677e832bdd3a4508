/*
 * Immutable share result: both values are fixed in the constructor and exposed only through
 * getters.
 */
package com.valmeren.student.lib.event;

/**
 * 分享结果，shareType 1 为大师视频分享
 */
public class ShareEvent {

    private int shareType;
    private boolean success;

    public ShareEvent(int shareType, boolean success) {
        this.shareType = shareType;
        this.success = success;
    }

    public int getShareType() {
        return shareType;
    }

    public boolean isSuccess() {
        return success;
    }
}
