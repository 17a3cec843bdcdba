/*
 * Binds AlertPassWordActivity's title, both password fields, both underline views and the submit
 * button into its fields in the ButterKnife style. next_btn and left_iv are wired to the
 * activity's onClick through debouncing listeners. unbind may run only once: it nulls every field
 * and removes both click listeners.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class AlertPassWordActivity_ViewBinding implements Unbinder {
  private AlertPassWordActivity target;

  private View nextBtnView;
  private View leftIvView;

  public AlertPassWordActivity_ViewBinding(AlertPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlertPassWordActivity_ViewBinding(final AlertPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.new_Pwd = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'new_Pwd'", EditText.class);
    target.qr_Pwd = Utils.findRequiredViewAsType(source, R.id.reput_pwd, "field 'qr_Pwd'", EditText.class);
    // The underline views are bound as plain View, so no type cast is checked for them.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    // next_btn is bound both as the comitBtn field and as a click source. Its view is kept in
    // nextBtnView for unbind.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'comitBtn' and method 'onClick'");
    target.comitBtn = Utils.castView(view, R.id.next_btn, "field 'comitBtn'", Button.class);
    nextBtnView = view;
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
    AlertPassWordActivity target = this.target;
    // Calling unbind again throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.new_Pwd = null;
    target.qr_Pwd = null;
    target.line2 = null;
    target.line3 = null;
    target.comitBtn = null;

    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
