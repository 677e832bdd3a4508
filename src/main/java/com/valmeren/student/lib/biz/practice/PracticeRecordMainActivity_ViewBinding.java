/*
 * Binds the recording screen's own views on top of the base practice bindings. It fills four
 * activity fields and attaches debounced click listeners that forward to the upload,
 * play-recording and play-tracks handlers. Those three views are kept so unbind can detach their
 * listeners and clear the fields.
 */
package com.valmeren.student.lib.biz.practice;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmeren.student.lib.R;

public class PracticeRecordMainActivity_ViewBinding<T extends PracticeRecordMainActivity> extends PracticeBaseActivity_ViewBinding<T> {
    /**
     * These views hold a listener attached here; the upload button is also stored in the activity
     * field, while the two play buttons are kept only here.
     */
    private View btnUploadJobView;
    private View ibPlayRecordView;
    private View ibPlayZhuBanZouView;

    @UiThread
    public PracticeRecordMainActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // Each lookup throws if its id is missing from the layout, so the layout must contain all
        // six ids bound here.
        target.tvRecording = Utils.findRequiredViewAsType(source, R.id.tvRecording, "field 'tvRecording'", TextView.class);
        target.llPlaySwitch = Utils.findRequiredViewAsType(source, R.id.llPlaySwitch, "field 'llPlaySwitch'", LinearLayout.class);
        target.toolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.toolbarSubTitle, "field 'toolbarSubTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnUploadJob, "field 'btnUploadJob' and method 'onClickUpload'");
        target.btnUploadJob = Utils.castView(view, R.id.btnUploadJob, "field 'btnUploadJob'", ImageButton.class);
        btnUploadJobView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUpload();
            }
        });
        view = Utils.findRequiredView(source, R.id.ibPlayRecord, "method 'onClickPlayRecord'");
        ibPlayRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPlayRecord();
            }
        });
        view = Utils.findRequiredView(source, R.id.ibPlayZhuBanZou, "method 'onClickZhuBanZou'");
        ibPlayZhuBanZouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickZhuBanZou();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cast into a local before the base unbind, and the activity fields are
        // cleared before the listeners are removed.
        PracticeRecordMainActivity target = (PracticeRecordMainActivity) this.target;
        super.unbind();
        target.tvRecording = null;
        target.llPlaySwitch = null;
        target.toolbarSubTitle = null;
        target.btnUploadJob = null;
        this.btnUploadJobView.setOnClickListener(null);
        this.btnUploadJobView = null;
        this.ibPlayRecordView.setOnClickListener(null);
        this.ibPlayRecordView = null;
        this.ibPlayZhuBanZouView.setOnClickListener(null);
        this.ibPlayZhuBanZouView = null;
    }
}
