/*
 * Bottom-docked dialog with four share targets and a cancel row, and an optional title. Every tap
 * dismisses it. A target tap then reports its position to the callback, while cancel maps to 0 and
 * reports nothing.
 */
package com.landerix.study.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.landerix.study.R;

/**
 * 分享弹框: position 1 微信, 2 朋友圈, 3 QQ, 4 微博
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private onShareOnClickListener callback;

    public interface onShareOnClickListener {
        void onShareOnClick(int position);
    }

    public ShareDialog(Context context, String title) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_share);
        setCanceledOnTouchOutside(true);
        Window win = getWindow();
        // Full width, wrapped height and bottom gravity make the dialog sit as a strip along the
        // screen's bottom edge.
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        win.setAttributes(params);
        // A null or empty title keeps the layout's own text.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.mShare_title_tv)).setText(title);
        }
        findViewById(R.id.mShare_wechat).setOnClickListener(this);
        findViewById(R.id.mShare_circle).setOnClickListener(this);
        findViewById(R.id.mShare_qq).setOnClickListener(this);
        findViewById(R.id.mShare_sina).setOnClickListener(this);
        findViewById(R.id.mShare_cancel).setOnClickListener(this);
    }

    public void setCallback(onShareOnClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        int id = v.getId();
        // Nested ternaries map view ids to positions 1 to 4. The cancel id, or any other id, falls
        // to 0.
        int position = id == R.id.mShare_wechat ? 1 : id == R.id.mShare_circle ? 2 : id == R.id.mShare_qq ? 3 : id == R.id.mShare_sina ? 4 : 0;
        if (position > 0) {
            // The callback must be set before a share target is tapped.
            callback.onShareOnClick(position);
        }
    }
}
