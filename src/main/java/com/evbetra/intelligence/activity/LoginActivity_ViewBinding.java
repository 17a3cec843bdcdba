/*
 * Connects LoginActivity's fields to views in its layout and sends clicks on the register,
 * find-password, login and server buttons to LoginActivity.onClick. The one-argument constructor
 * searches the window's decor view. Each required lookup throws if the id is missing or has the
 * wrong type. unbind clears every field and listener and may run only once.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These references exist only so unbind can remove the listeners.
   */
  private View registerTvView;
  private View findPasswordTvView;
  private View loginBtnView;
  private View setWifiBtnView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phone_num_et, "field 'phoneNumEt'", EditText.class);
    target.rlUsername = Utils.findRequiredViewAsType(source, R.id.rl_username, "field 'rlUsername'", RelativeLayout.class);
    target.passWordEt = Utils.findRequiredViewAsType(source, R.id.pass_word_et, "field 'passWordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onClick'");
    target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
    registerTvView = view;
    // DebouncingOnClickListener collapses taps that arrive in quick succession into one call to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_password_tv, "field 'findPasswordTv' and method 'onClick'");
    target.findPasswordTv = Utils.castView(view, R.id.find_password_tv, "field 'findPasswordTv'", TextView.class);
    findPasswordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.setHost = Utils.findRequiredViewAsType(source, R.id.houst_add, "field 'setHost'", TextView.class);
    // setwifi_btn is looked up only for its click, so no activity field is set; setWifiBtnView is
    // its only reference.
    view = Utils.findRequiredView(source, R.id.setwifi_btn, "method 'onClick'");
    setWifiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumEt = null;
    target.rlUsername = null;
    target.passWordEt = null;
    target.registerTv = null;
    target.findPasswordTv = null;
    target.loginBtn = null;
    target.line1 = null;
    target.line2 = null;
    target.setHost = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    findPasswordTvView.setOnClickListener(null);
    findPasswordTvView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    setWifiBtnView.setOnClickListener(null);
    setWifiBtnView = null;
  }
}
