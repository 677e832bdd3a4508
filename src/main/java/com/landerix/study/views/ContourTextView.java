package com.landerix.study.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 列表行文字 (a TextView used for labelled rows; callers set text and compound drawables)
 */
public class ContourTextView extends AppCompatTextView {

    /**
     * These mirror the superclass constructors so the view can be built in code or inflated from
     * XML, with or without a style.
     */
    public ContourTextView(Context context) {
        super(context);
    }

    public ContourTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContourTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
