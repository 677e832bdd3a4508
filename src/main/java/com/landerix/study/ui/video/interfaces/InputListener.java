package com.landerix.study.ui.video.interfaces;

/**
 * Told when the courseware dialog has added courseware to the lesson, or was closed without it.
 */
public interface InputListener {
    void onInputComplete();

    void onClose();
}
