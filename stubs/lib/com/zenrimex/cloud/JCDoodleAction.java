// Stand-in for the real-time classroom SDK (not served): one doodle stroke or command on a courseware page.
package com.zenrimex.cloud;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class JCDoodleAction {
    public static final int ACTION_DRAW = 1, ACTION_CLEAR = 2, ACTION_UNDO = 3;
    public int actionType = ACTION_DRAW;
    public int pageId;
    public int brushColor;
    public float brushWidth;
    public String userId;
    public final List<PointF> points = new ArrayList<>();
}
