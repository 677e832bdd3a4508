// Stand-in for the real-time classroom SDK (not served): camera and video renders; nothing is captured, a render is a dark view naming whose video it stands for.
package com.zenrimex.cloud;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class JCMediaDevice {
    public static JCMediaDevice create(JCClient client) {
        return new JCMediaDevice();
    }

    /** No camera is opened here; reports success. */
    public boolean startCamera() {
        return true;
    }

    public boolean stopCamera() {
        return true;
    }

    public View startVideo(Context context, String userId) {
        TextView render = new TextView(context);
        render.setText(userId);
        render.setTextColor(Color.WHITE);
        render.setBackgroundColor(Color.DKGRAY);
        render.setGravity(Gravity.CENTER);
        return render;
    }
}
