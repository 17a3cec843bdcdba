/*
 * Binds ResetPassWordActivity's title, old-password row, three password inputs and confirm button
 * into its fields, and sends clicks on the confirm button and left_iv to its onClick. Views are
 * found by id under a root view and cast to each field's type. unbind clears the fields and
 * listeners and may run only once.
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

public class ResetPassWordActivity_ViewBinding implements Unbinder {
  private ResetPassWordActivity target;

  /**
   * Held so unbind can detach listeners; left_iv has no activity field, so leftIvView is its only
   * reference.
   */
  private View comfirmBtnView;
  private View leftIvView;

  public ResetPassWordActivity_ViewBinding(ResetPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPassWordActivity_ViewBinding(final ResetPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.rl_old_pw = Utils.findRequiredViewAsType(source, R.id.rl_old_pw, "field 'rl_old_pw'", RelativeLayout.class);
    target.oldPwdEt = Utils.findRequiredViewAsType(source, R.id.old_pwd_et, "field 'oldPwdEt'", EditText.class);
    target.newPwdEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'newPwdEt'", EditText.class);
    target.newPwdReset = Utils.findRequiredViewAsType(source, R.id.new_pwd_reset, "field 'newPwdReset'", EditText.class);
    // One lookup serves both the comfirmBtn field and its click listener; it throws if the view is
    // missing or isn't a Button.
    view = Utils.findRequiredView(source, R.id.comfirm_btn, "field 'comfirmBtn' and method 'onClick'");
    target.comfirmBtn = Utils.castView(view, R.id.comfirm_btn, "field 'comfirmBtn'", Button.class);
    comfirmBtnView = view;
    // The debouncing listener drops a click that arrives before the next frame after another, so a
    // fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPassWordActivity target = this.target;
    // Nulling target on the first call makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.rl_old_pw = null;
    target.oldPwdEt = null;
    target.newPwdEt = null;
    target.newPwdReset = null;
    target.comfirmBtn = null;

    // Removing listeners releases the anonymous classes that still reference the activity.
    comfirmBtnView.setOnClickListener(null);
    comfirmBtnView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
