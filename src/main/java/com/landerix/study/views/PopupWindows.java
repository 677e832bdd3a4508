/*
 * Full-width bottom popup with camera, album and cancel rows. Every tap dismisses it, and the
 * first two rows then call back through OpenPhotoInterface. Callers construct it, set the
 * interface, and show it with getDialog. The camera row can be hidden at construction.
 */
package com.landerix.study.views;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.landerix.study.R;

/**
 * 选择头像来源: 拍照 / 从相册选择 / 取消
 */
public class PopupWindows extends PopupWindow implements View.OnClickListener {

    private OpenPhotoInterface openPhotoInterface;

    public interface OpenPhotoInterface {
        void openCamear();

        void openphoto();
    }

    /**
     * @param showCamera false hides the 拍照 row
     */
    public PopupWindows(Activity activity, boolean showCamera) {
        // The final true makes the popup focusable, so it receives the back key and closes on
        // outside taps.
        super(View.inflate(activity, R.layout.popup_photo, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        View camera = view.findViewById(R.id.mPopup_camera_tv);
        camera.setVisibility(showCamera ? View.VISIBLE : View.GONE);
        camera.setOnClickListener(this);
        view.findViewById(R.id.mPopup_photo_tv).setOnClickListener(this);
        view.findViewById(R.id.mPopup_cancel_tv).setOnClickListener(this);
        // A transparent background drawable lets setOutsideTouchable close the popup on taps
        // outside, without drawing a visible frame.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
    }

    public void setOpenPhotoInterface(OpenPhotoInterface openPhotoInterface) {
        this.openPhotoInterface = openPhotoInterface;
    }

    public void getDialog(Activity activity, View parent) {
        // Pins the popup to the bottom of parent's window with no offset.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before dispatch, so cancel needs no branch of its own. The
        // interface must be set before the camera or album row is tapped.
        dismiss();
        if (v.getId() == R.id.mPopup_camera_tv) {
            openPhotoInterface.openCamear();
        } else if (v.getId() == R.id.mPopup_photo_tv) {
            openPhotoInterface.openphoto();
        }
    }
}
