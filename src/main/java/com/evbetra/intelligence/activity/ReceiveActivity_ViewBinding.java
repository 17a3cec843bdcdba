/*
 * Looks up the four views of ReceiveActivity under the given root and stores them in its fields.
 * The three clickable views are also kept here, one field each, so unbind can remove their
 * listeners. Lookups stop at the first missing or mistyped view with IllegalStateException, which
 * leaves the later fields unset.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

/**
 * Binds the title, back icon and both buttons. All three clicks go to onClick, which tells them
 * apart by view id.
 */
public class ReceiveActivity_ViewBinding implements Unbinder {
  private ReceiveActivity target;

  /**
   * These three hold left_iv, btn_receivce and btn_ref in that order, only so unbind can clear
   * their listeners.
   */
  private View view7f09046f;

  private View view7f09052f;

  private View view7f090530;

  public ReceiveActivity_ViewBinding(ReceiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveActivity_ViewBinding(final ReceiveActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'left_iv' and method 'onClick'");
    target.left_iv = Utils.castView(view, R.id.left_iv, "field 'left_iv'", ImageView.class);
    view7f09046f = view;
    // DebouncingOnClickListener ignores a click on any view wired this way until the main thread
    // has run the re-enable it posts after the previous click, so a double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_receivce, "field 'btn_receivce' and method 'onClick'");
    target.btn_receivce = Utils.castView(view, R.id.btn_receivce, "field 'btn_receivce'", Button.class);
    view7f09052f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ref, "field 'btn_ref' and method 'onClick'");
    target.btn_ref = Utils.castView(view, R.id.btn_ref, "field 'btn_ref'", Button.class);
    view7f090530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's four fields are nulled so it no longer holds these views after unbind.
    target.title_tv = null;
    target.left_iv = null;
    target.btn_receivce = null;
    target.btn_ref = null;

    // Each stored view's listener is cleared before its reference here is dropped.
    view7f09046f.setOnClickListener(null);
    view7f09046f = null;
    view7f09052f.setOnClickListener(null);
    view7f09052f = null;
    view7f090530.setOnClickListener(null);
    view7f090530 = null;
  }
}
