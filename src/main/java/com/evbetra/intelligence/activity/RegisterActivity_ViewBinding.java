/*
 * Connects RegisterActivity's view fields and click handling to its layout. The constructor finds
 * each view by id, casts it to the field's type and assigns it. It attaches a
 * DebouncingOnClickListener to six views, and every one forwards the click to target.onClick,
 * where the view id picks the action. Each clicked view is kept in a field so that unbind can
 * detach its listener; unbind also nulls the activity's view fields and may run only once.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private RegisterActivity target;

  /**
   * This and the next five fields hold the views that received click listeners, in the order they
   * are wired below, so unbind can clear them.
   */
  private View view2131296642;

  private View view2131296513;

  private View view2131296777;

  private View view2131297095;

  private View view2131297178;

  private View view2131297479;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set before
   * this constructor runs.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout; the quoted string names the
    // field or method in that error.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phone_num_et, "field 'phoneNumEt'", EditText.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.passWordEt = Utils.findRequiredViewAsType(source, R.id.pass_word_et, "field 'passWordEt'", EditText.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.passQrEt = Utils.findRequiredViewAsType(source, R.id.pass_qr_et, "field 'passQrEt'", EditText.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.vcodeEt = Utils.findRequiredViewAsType(source, R.id.vcode_et, "field 'vcodeEt'", EditText.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    // getcode_tv is both a field and a click target, so the view is found once, cast for the
    // field, then stored and given a listener.
    view = Utils.findRequiredView(source, R.id.getcode_tv, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.getcode_tv, "field 'getCode'", TextView.class);
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_btn, "field 'complete_btn' and method 'onClick'");
    target.complete_btn = Utils.castView(view, R.id.complete_btn, "field 'complete_btn'", Button.class);
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.isCkeck = Utils.findRequiredViewAsType(source, R.id.isCheck, "field 'isCkeck'", CheckBox.class);
    // left_iv, return_btn, servier_txt and yszc_txt have click handling but no field in the
    // activity, so they are only stored here for unbind.
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_btn, "method 'onClick'");
    view2131297095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.servier_txt, "method 'onClick'");
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc_txt, "method 'onClick'");
    view2131297479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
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
    target.complete_btn = null;
    target.isCkeck = null;

    // Detaching each listener drops the listener's reference to the activity held by these views.
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131297479.setOnClickListener(null);
    view2131297479 = null;
  }
}
