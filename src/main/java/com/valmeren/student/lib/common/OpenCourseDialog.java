/*
 * Shows a bottom-styled prompt for a course type that has not been opened; confirming opens
 * payment for that course type.
 */
package com.valmeren.student.lib.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.valmeren.student.lib.R;
import com.valmeren.student.lib.utils.ActivityUtils;

/**
 * 课程未开通提示，确定后去开通
 */
public class OpenCourseDialog extends Dialog implements View.OnClickListener {

    private int courseTypeId;

    public OpenCourseDialog(Context context, int courseTypeId) {
        super(context, R.style.BottomDialog);
        this.courseTypeId = courseTypeId;
        setContentView(R.layout.lib_dialog_open_course);
        findViewById(R.id.mDialog_sure).setOnClickListener(this);
        findViewById(R.id.mDialog_quxiao).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button opens payment; either button then dismisses the dialog.
        if (v.getId() == R.id.mDialog_sure) {
            ActivityUtils.openPayActivity(getContext(), courseTypeId);
        }
        dismiss();
    }
}
