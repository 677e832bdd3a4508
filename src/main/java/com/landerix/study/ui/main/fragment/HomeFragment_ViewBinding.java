package com.landerix.study.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View view2131296818;

  private View view2131296820;

  private View view2131296823;

  private View view2131296816;

  private View view2131296838;

  private View view2131297311;

  private View view2131297330;

  private View view2131296414;

  private View view2131297252;

  private View view2131296369;

  private View view2131297285;

  private View view2131296395;

  private View view2131297553;

  private View view2131297373;

  private View view2131296548;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mHome_message_img, "field 'mHomeMessageImg' and method 'onClick'");
    target.mHomeMessageImg = Utils.castView(view, R.id.mHome_message_img, "field 'mHomeMessageImg'", ImageButton.class);
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHome_message_yes_img, "field 'mHomeMessageYesImg' and method 'onClick'");
    target.mHomeMessageYesImg = Utils.castView(view, R.id.mHome_message_yes_img, "field 'mHomeMessageYesImg'", ImageButton.class);
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.mHome_banner, "field 'mHomeBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.mHome_work, "method 'onClick'");
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHome_lesson, "method 'onClick'");
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutBanzou, "method 'onClick'");
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.production_ly, "method 'onClick'");
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_ly, "method 'onClick'");
    view2131297330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.example_ly, "method 'onClick'");
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meter_ly, "method 'onClick'");
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_ware_ly, "method 'onClick'");
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.offline_course_ly, "method 'onClick'");
    view2131297285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.elegant_tv, "method 'onOtherClick'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_tv, "method 'onOtherClick'");
    view2131297553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_tv, "method 'onOtherClick'");
    view2131297373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_tv, "method 'onOtherClick'");
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHomeMessageImg = null;
    target.mHomeMessageYesImg = null;
    target.mHomeBanner = null;

    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131297285.setOnClickListener(null);
    view2131297285 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131297553.setOnClickListener(null);
    view2131297553 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;

    this.target = null;
  }
}
