/*
 * Wires a practice screen's layout into its activity. The constructor looks up each required view
 * in the source view and stores thirteen of them straight into the target's fields. It casts five
 * image buttons into fields and attaches debounced click listeners to eleven controls, each
 * forwarding to a click method on the target. Every clickable view is also kept here so unbind can
 * later detach its listener. unbind reverses all of this once: it clears the target's fields,
 * detaches and drops every listener view, then drops the target, so a second call throws.
 */
package com.valmeren.student.lib.biz.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.views.StudentHorizontalProgressBar;
import com.valmeren.student.lib.R;

/**
 * Binds the player views and controls shared by the practice screens; the screens' own bindings
 * extend this one.
 */
public class PracticeBaseActivity_ViewBinding<T extends PracticeBaseActivity> implements Unbinder {
  /**
   * Kept so unbind can clear the target's fields. It is protected so subclass bindings can reach
   * it, and it is null once unbind has run, which is what the guard in unbind checks.
   */
  protected T target;

  /**
   * Each of these View fields holds a clicked control only so unbind can remove its listener. The
   * anonymous listeners capture target, so leaving them attached would keep the activity reachable
   * from its views.
   */
  private View libButtonBackView;

  private View ibPauseView;

  private View ibRecordingView;

  private View ibResetView;

  private View ibVariableSpeedView;

  private View ibVariablePitchView;

  private View ibVolumeView;

  private View ivSpeedAddView;

  private View ivSpeedReduceView;

  private View ivPinchAddView;

  private View ivPinchReduceView;

  /**
   * Every lookup is required: ButterKnife's Utils throws when an id is missing from source or a
   * view has the wrong type. A layout lacking any of these ids therefore fails here rather than
   * later with a null field. The quoted description strings only feed that error message.
   */
  @UiThread
  public PracticeBaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.libToolBarTitle = Utils.findRequiredViewAsType(source, R.id.libToolBarTitle, "field 'libToolBarTitle'", TextView.class);
    target.checkboxZhuZou = Utils.findRequiredViewAsType(source, R.id.checkboxZhuZou, "field 'checkboxZhuZou'", CheckBox.class);
    target.checkboxZhuZou2 = Utils.findRequiredViewAsType(source, R.id.checkboxZhuZou2, "field 'checkboxZhuZou2'", CheckBox.class);
    target.checkboxBanZou = Utils.findRequiredViewAsType(source, R.id.checkboxBanZou, "field 'checkboxBanZou'", CheckBox.class);
    target.llFrameSpeed = Utils.findRequiredViewAsType(source, R.id.llFrameSpeed, "field 'llFrameSpeed'", View.class);
    target.llFramePinch = Utils.findRequiredViewAsType(source, R.id.llFramePinch, "field 'llFramePinch'", View.class);
    target.llZou = Utils.findRequiredViewAsType(source, R.id.llZou, "field 'llZou'", View.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
    target.tvPinch = Utils.findRequiredViewAsType(source, R.id.tvPinch, "field 'tvPinch'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.tvTotalDuration = Utils.findRequiredViewAsType(source, R.id.tvTotalDuration, "field 'tvTotalDuration'", TextView.class);
    target.voiceProgress = Utils.findRequiredViewAsType(source, R.id.voiceProgress, "field 'voiceProgress'", StudentHorizontalProgressBar.class);
    target.banZouProgress = Utils.findRequiredViewAsType(source, R.id.banZouProgress, "field 'banZouProgress'", StudentHorizontalProgressBar.class);
    // The back button gets a listener but no field on the target, so the reference kept on the
    // next line is the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.libButtonBack, "method 'onClickBack'");
    libButtonBackView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced control until its
    // re-enable post runs on the main thread, so a fast double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // One lookup serves both the field and the click method; castView checks the type of the view
    // already found instead of searching again.
    view = Utils.findRequiredView(source, R.id.ibPause, "field 'ibPause' and method 'onClickPause'");
    target.ibPause = Utils.castView(view, R.id.ibPause, "field 'ibPause'", ImageButton.class);
    ibPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPause();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibRecording, "field 'ibRecording' and method 'onClickRecording'");
    target.ibRecording = Utils.castView(view, R.id.ibRecording, "field 'ibRecording'", ImageButton.class);
    ibRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecording();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibReset, "field 'ibReset' and method 'onClickReset'");
    target.ibReset = Utils.castView(view, R.id.ibReset, "field 'ibReset'", ImageButton.class);
    ibResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibVariableSpeed, "field 'ibVariableSpeed' and method 'onClickVariableSpeed'");
    target.ibVariableSpeed = Utils.castView(view, R.id.ibVariableSpeed, "field 'ibVariableSpeed'", ImageButton.class);
    ibVariableSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVariableSpeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibVariablePitch, "field 'ibVariablePitch' and method 'onClickVariablePitch'");
    target.ibVariablePitch = Utils.castView(view, R.id.ibVariablePitch, "field 'ibVariablePitch'", ImageButton.class);
    ibVariablePitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVariablePitch();
      }
    });
    // Volume, like back, is click-only, with no field set on the target.
    view = Utils.findRequiredView(source, R.id.ibVolume, "method 'onClickVolume'");
    ibVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVolume();
      }
    });
    // Add and reduce share onClickSpeed and pass the clicked view p0, which lets the one handler
    // tell them apart; the pinch pair below does the same with onClickPinch.
    view = Utils.findRequiredView(source, R.id.ivSpeedAdd, "method 'onClickSpeed'");
    ivSpeedAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSpeedReduce, "method 'onClickSpeed'");
    ivSpeedReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPinchAdd, "method 'onClickPinch'");
    ivPinchAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPinch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPinchReduce, "method 'onClickPinch'");
    ivPinchReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPinch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is nulled at the end, so a repeated call throws
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected with the layout even if the activity object
    // outlives it.
    target.libToolBarTitle = null;
    target.checkboxZhuZou = null;
    target.checkboxZhuZou2 = null;
    target.checkboxBanZou = null;
    target.llFrameSpeed = null;
    target.llFramePinch = null;
    target.llZou = null;
    target.tvSpeed = null;
    target.tvPinch = null;
    target.tvDuration = null;
    target.tvTotalDuration = null;
    target.voiceProgress = null;
    target.banZouProgress = null;
    target.ibPause = null;
    target.ibRecording = null;
    target.ibReset = null;
    target.ibVariableSpeed = null;
    target.ibVariablePitch = null;

    // Each listener is detached before its reference is dropped, because once the field is null
    // this object can no longer reach the view to remove a listener that captures target.
    libButtonBackView.setOnClickListener(null);
    libButtonBackView = null;
    ibPauseView.setOnClickListener(null);
    ibPauseView = null;
    ibRecordingView.setOnClickListener(null);
    ibRecordingView = null;
    ibResetView.setOnClickListener(null);
    ibResetView = null;
    ibVariableSpeedView.setOnClickListener(null);
    ibVariableSpeedView = null;
    ibVariablePitchView.setOnClickListener(null);
    ibVariablePitchView = null;
    ibVolumeView.setOnClickListener(null);
    ibVolumeView = null;
    ivSpeedAddView.setOnClickListener(null);
    ivSpeedAddView = null;
    ivSpeedReduceView.setOnClickListener(null);
    ivSpeedReduceView = null;
    ivPinchAddView.setOnClickListener(null);
    ivPinchAddView = null;
    ivPinchReduceView.setOnClickListener(null);
    ivPinchReduceView = null;

    // Done last, so the guard above trips on any later call.
    this.target = null;
  }
}
