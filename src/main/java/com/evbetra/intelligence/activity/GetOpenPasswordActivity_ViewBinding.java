/*
 * Hooks the left_iv view of GetOpenPasswordActivity to its exitClick method and detaches it again
 * in unbind; the activity gets no view fields from here.
 */
package com.evbetra.intelligence.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

/**
 * Wires the back icon to exitClick; no field is bound.
 */
public class GetOpenPasswordActivity_ViewBinding implements Unbinder {
  private GetOpenPasswordActivity target;

  private View view7f09046f;

  public GetOpenPasswordActivity_ViewBinding(GetOpenPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GetOpenPasswordActivity_ViewBinding(final GetOpenPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Looked up only for its click; the description string is what the exception names if left_iv
    // is missing.
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'exitClick'");
    view7f09046f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitClick();
      }
    });
  }

  @Override
  public void unbind() {
    GetOpenPasswordActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f09046f.setOnClickListener(null);
    view7f09046f = null;
  }
}
