/*
 * Connects SettingsActivity's layout to its fields and routes taps on nine views to its onClick.
 * The constructor looks up each view by id, casts it and stores it in the target. For views with a
 * click handler it also keeps its own reference and attaches a debouncing listener. unbind undoes
 * this: it nulls the fifteen target fields, removes all nine listeners and drops the target. A
 * second call throws.
 */
package com.landerix.study.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;
import com.landerix.study.views.ContourTextView;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  /**
   * Stays non-null until unbind. unbind checks it at the start to detect a repeated call.
   */
  protected T target;

  /**
   * This field and the eight below keep the clickable views so that unbind can detach their
   * listeners. The agreement rows are kept here even though the activity has no field for them.
   */
  private View view2131296795;

  private View view2131297086;

  private View view2131297087;

  private View view2131297089;

  private View view2131297090;

  private View view2131297085;

  private View view2131297091;

  private View view2131297088;

  private View view2131297092;

  @UiThread
  public SettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not in the source tree. The
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    // castView fails with an error if the view is not an ImageButton, so a layout type change
    // surfaces here rather than later in the activity.
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it. This stops a double tap from opening two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Does the lookup and the cast in one call, for views that only need a field and no click
    // handler.
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mMineSettingsTv = Utils.findRequiredViewAsType(source, R.id.mMine_settings_tv, "field 'mMineSettingsTv'", ContourTextView.class);
    target.mSettingsPasswordTv = Utils.findRequiredViewAsType(source, R.id.mSettings_password_tv, "field 'mSettingsPasswordTv'", ContourTextView.class);
    target.mSettingsCacheTv = Utils.findRequiredViewAsType(source, R.id.mSettings_cache_tv, "field 'mSettingsCacheTv'", ContourTextView.class);
    target.mSettingsFileTv = Utils.findRequiredViewAsType(source, R.id.mSettings_file_tv, "field 'mSettingsFileTv'", ContourTextView.class);
    target.mSettingsMineTv = Utils.findRequiredViewAsType(source, R.id.mSettings_mine_tv, "field 'mSettingsMineTv'", ContourTextView.class);
    view = Utils.findRequiredView(source, R.id.mSetting_sure, "field 'mSettingSure' and method 'onClick'");
    target.mSettingSure = Utils.castView(view, R.id.mSetting_sure, "field 'mSettingSure'", ImageView.class);
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSetting_mine_rela, "field 'mSettingMineRela' and method 'onClick'");
    target.mSettingMineRela = Utils.castView(view, R.id.mSetting_mine_rela, "field 'mSettingMineRela'", RelativeLayout.class);
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSetting_word_rela, "field 'mSettingWordRela' and method 'onClick'");
    target.mSettingWordRela = Utils.castView(view, R.id.mSetting_word_rela, "field 'mSettingWordRela'", RelativeLayout.class);
    view2131297092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSetting_cache_rela, "field 'mSettingCacheRela' and method 'onClick'");
    target.mSettingCacheRela = Utils.castView(view, R.id.mSetting_cache_rela, "field 'mSettingCacheRela'", RelativeLayout.class);
    view2131297086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSetting_file_rela, "field 'mSettingFileRela' and method 'onClick'");
    target.mSettingFileRela = Utils.castView(view, R.id.mSetting_file_rela, "field 'mSettingFileRela'", RelativeLayout.class);
    view2131297087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSetting_about_rela, "field 'mSettingAboutRela' and method 'onClick'");
    target.mSettingAboutRela = Utils.castView(view, R.id.mSetting_about_rela, "field 'mSettingAboutRela'", RelativeLayout.class);
    view2131297085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox gets only a field. Its change listener is attached by the activity in initView,
    // not here.
    target.mCollectCheckbox = Utils.findRequiredViewAsType(source, R.id.mCollect_checkbox, "field 'mCollectCheckbox'", CheckBox.class);
    // The two agreement views get no target field. They are found only to attach the click
    // listener, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.mSetting_service_agreement, "method 'onClick'");
    view2131297090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSetting_privacy_agreement, "method 'onClick'");
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast when unbind runs twice, instead of hitting null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views once the binding is
    // released.
    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mLiner = null;
    target.mMineSettingsTv = null;
    target.mSettingsPasswordTv = null;
    target.mSettingsCacheTv = null;
    target.mSettingsFileTv = null;
    target.mSettingsMineTv = null;
    target.mSettingSure = null;
    target.mSettingMineRela = null;
    target.mSettingWordRela = null;
    target.mSettingCacheRela = null;
    target.mSettingFileRela = null;
    target.mSettingAboutRela = null;
    target.mCollectCheckbox = null;

    // Each listener is removed before its reference is nulled, so the view no longer calls into
    // the target.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
    view2131297090.setOnClickListener(null);
    view2131297090 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;

    // Nulled last, so a later unbind call trips the check above.
    this.target = null;
  }
}
