package com.landerix.study.ui.video.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {

    /**
     * Slides the view in from below its own height up to where it is laid out.
     */
    public static void slideToUp(View view) {
        // Y runs from 1f, one full own height below, to 0f; X stays put.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        slide.setDuration(400);
        // Keeps the view at its end position once the 400 ms run is over.
        slide.setFillAfter(true);
        view.startAnimation(slide);
    }
}
