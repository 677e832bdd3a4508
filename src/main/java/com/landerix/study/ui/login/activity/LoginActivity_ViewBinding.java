/*
 * Binds the login screen's views into the fields of a LoginActivity and sends clicks on ten of
 * them to the activity's single onClick(View) method. The constructor looks up each view in the
 * source hierarchy, casts it to the field's declared type, stores it on the target, and for
 * clickable views keeps a reference here so the listener can be removed later. unbind() undoes all
 * of this and may run only once per binding, because it clears the target it checks.
 */
package com.landerix.study.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;

/**
 * The type parameter lets one binding serve LoginActivity and its subclasses, since every write
 * goes through fields that T inherits.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind(); unbind() treats null as "already unbound", so nothing
   * else should clear it.
   */
  protected T target;

  /**
   * These View fields hold only the views that got a click listener, so unbind() can detach each
   * listener without looking the view up again.
   */
  private View mLoginBtnView;

  private View mLoginRegisterTvView;

  private View mLoginForgetTvView;

  private View mLoginSwitchCodeBtnView;

  private View mLoginSwitchPasswordBtnView;

  private View mLoginSendCodeTvView;

  private View mLoginClearPhoneImgView;

  /**
   * The WeChat, QQ and Weibo icons have no matching field on the activity; these references exist
   * only so their listeners can be removed in unbind().
   */
  private View mLoginWxImgView;

  private View mLoginQqImgView;

  private View mLoginWeiboImgView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws IllegalStateException when the id is missing or the view
    // is not an EditText, and the quoted description names the field in that message.
    target.mLoginPhone = Utils.findRequiredViewAsType(source, R.id.mLogin_phone, "field 'mLoginPhone'", EditText.class);
    target.mLoginPassword = Utils.findRequiredViewAsType(source, R.id.mLogin_password, "field 'mLoginPassword'", EditText.class);
    // For views that are both a field and a click source, the view is looked up once into the
    // shared local, cast into the target field, then kept here; the local is reused for each such
    // block below.
    view = Utils.findRequiredView(source, R.id.mLogin_btn, "field 'mLoginBtn' and method 'onClick'");
    target.mLoginBtn = Utils.castView(view, R.id.mLogin_btn, "field 'mLoginBtn'", TextView.class);
    mLoginBtnView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its main-thread reset runs,
    // so a fast double tap on the login button calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLogin_register_tv, "field 'mLoginRegisterTv' and method 'onClick'");
    target.mLoginRegisterTv = Utils.castView(view, R.id.mLogin_register_tv, "field 'mLoginRegisterTv'", TextView.class);
    mLoginRegisterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLogin_forget_tv, "field 'mLoginForgetTv' and method 'onClick'");
    target.mLoginForgetTv = Utils.castView(view, R.id.mLogin_forget_tv, "field 'mLoginForgetTv'", TextView.class);
    mLoginForgetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayout.class);
    target.mLoginLogo = Utils.findRequiredViewAsType(source, R.id.mLogin_logo, "field 'mLoginLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mLogin_switch_code_btn, "field 'mLoginSwitchCodeBtn' and method 'onClick'");
    target.mLoginSwitchCodeBtn = Utils.castView(view, R.id.mLogin_switch_code_btn, "field 'mLoginSwitchCodeBtn'", TextView.class);
    mLoginSwitchCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLogin_switch_password_btn, "field 'mLoginSwitchPasswordBtn' and method 'onClick'");
    target.mLoginSwitchPasswordBtn = Utils.castView(view, R.id.mLogin_switch_password_btn, "field 'mLoginSwitchPasswordBtn'", TextView.class);
    mLoginSwitchPasswordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLogin_send_code_tv, "field 'mLoginSendCodeTv' and method 'onClick'");
    target.mLoginSendCodeTv = Utils.castView(view, R.id.mLogin_send_code_tv, "field 'mLoginSendCodeTv'", TextView.class);
    mLoginSendCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLogin_clear_phone_img, "field 'mLoginClearPhoneImg' and method 'onClick'");
    target.mLoginClearPhoneImg = Utils.castView(view, R.id.mLogin_clear_phone_img, "field 'mLoginClearPhoneImg'", ImageView.class);
    mLoginClearPhoneImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHintTv = Utils.findRequiredViewAsType(source, R.id.mHintTv, "field 'mHintTv'", TextView.class);
    // Only the click handler is bound here; the message says "method 'onClick'" because no
    // activity field receives this view.
    view = Utils.findRequiredView(source, R.id.mLogin_wx_img, "method 'onClick'");
    mLoginWxImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLogin_qq_img, "method 'onClick'");
    mLoginQqImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLogin_weibo_img, "method 'onClick'");
    mLoginWeiboImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copying to a local and checking for null makes a second unbind() throw instead of writing
    // nulls into an activity that is already released.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing all thirteen view fields lets the activity drop its view references once the
    // binding ends.
    target.mLoginPhone = null;
    target.mLoginPassword = null;
    target.mLoginBtn = null;
    target.mLoginRegisterTv = null;
    target.mLoginForgetTv = null;
    target.mScrollView = null;
    target.mContent = null;
    target.mLoginLogo = null;
    target.mLoginSwitchCodeBtn = null;
    target.mLoginSwitchPasswordBtn = null;
    target.mLoginSendCodeTv = null;
    target.mLoginClearPhoneImg = null;
    target.mHintTv = null;

    // Each listener is set to null before its reference is dropped, so a late click cannot reach
    // the activity's onClick after unbinding.
    mLoginBtnView.setOnClickListener(null);
    mLoginBtnView = null;
    mLoginRegisterTvView.setOnClickListener(null);
    mLoginRegisterTvView = null;
    mLoginForgetTvView.setOnClickListener(null);
    mLoginForgetTvView = null;
    mLoginSwitchCodeBtnView.setOnClickListener(null);
    mLoginSwitchCodeBtnView = null;
    mLoginSwitchPasswordBtnView.setOnClickListener(null);
    mLoginSwitchPasswordBtnView = null;
    mLoginSendCodeTvView.setOnClickListener(null);
    mLoginSendCodeTvView = null;
    mLoginClearPhoneImgView.setOnClickListener(null);
    mLoginClearPhoneImgView = null;
    mLoginWxImgView.setOnClickListener(null);
    mLoginWxImgView = null;
    mLoginQqImgView.setOnClickListener(null);
    mLoginQqImgView = null;
    mLoginWeiboImgView.setOnClickListener(null);
    mLoginWeiboImgView = null;

    // Cleared last so the null check above still sees the target for the whole of this call and
    // fails only on a later one.
    this.target = null;
  }
}
