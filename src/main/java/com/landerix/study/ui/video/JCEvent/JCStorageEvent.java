/*
 * Event wrapping a single storage item, tagged with the STORAGE event type.
 */
package com.landerix.study.ui.video.JCEvent;

import com.zenrimex.cloud.JCStorageItem;

public class JCStorageEvent extends JCEvent {
    public JCStorageItem item;

    public JCStorageEvent(JCStorageItem item) {
        super(EventType.STORAGE);
        this.item = item;
    }
}
