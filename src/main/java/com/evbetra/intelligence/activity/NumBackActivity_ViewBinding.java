/*
 * Connects NumBackActivity's annotated fields and its onClick handler to views found in a layout,
 * and undoes this on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it. The three clickable views get a debouncing listener that forwards
 * to target.onClick, and they are also kept here so unbind can detach those listeners. unbind
 * clears the target reference first, so a second call throws instead of running twice.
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

public class NumBackActivity_ViewBinding implements Unbinder {
  private NumBackActivity target;

  private View getCodeView;

  private View resetBtnView;

  private View leftIvView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public NumBackActivity_ViewBinding(NumBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NumBackActivity_ViewBinding(final NumBackActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phone_num_et, "field 'phoneNumEt'", EditText.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.passWordEt = Utils.findRequiredViewAsType(source, R.id.pass_word_et, "field 'passWordEt'", EditText.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.passQrEt = Utils.findRequiredViewAsType(source, R.id.pass_qr_et, "field 'passQrEt'", EditText.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.vcodeEt = Utils.findRequiredViewAsType(source, R.id.vcode_et, "field 'vcodeEt'", EditText.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    // The lookup message names both the field and the method, so a missing view reports each
    // binding that needed it.
    view = Utils.findRequiredView(source, R.id.getcode_tv, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.getcode_tv, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'resetBtn' and method 'onClick'");
    target.resetBtn = Utils.castView(view, R.id.next_btn, "field 'resetBtn'", Button.class);
    resetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // left_iv has no field on the activity; it is looked up only to attach the click handler.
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
    NumBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.phoneNumEt = null;
    target.line1 = null;
    target.passWordEt = null;
    target.line2 = null;
    target.passQrEt = null;
    target.line3 = null;
    target.vcodeEt = null;
    target.line4 = null;
    target.getCode = null;
    target.resetBtn = null;

    // Detaching the listeners removes the views' references to the activity through the forwarding
    // handlers.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    resetBtnView.setOnClickListener(null);
    resetBtnView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
