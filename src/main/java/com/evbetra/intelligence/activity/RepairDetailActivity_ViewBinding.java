/*
 * Binds RepairDetailActivity's three view fields and attaches debounced click listeners on
 * left_iv, privacy_policy and service_agreement, all calling the activity's onClick. The clickable
 * views are kept in this object's fields because unbind must remove their listeners, and two of
 * them are referenced only here. unbind may be called once; a second call throws.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class RepairDetailActivity_ViewBinding implements Unbinder {
  private RepairDetailActivity target;

  private View view7f0900e3;

  private View view7f09014b;

  private View view7f090175;

  public RepairDetailActivity_ViewBinding(RepairDetailActivity target) {
    // Uses the decor view as the search root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RepairDetailActivity_ViewBinding(final RepairDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'left_iv' and method 'onClick'");
    target.left_iv = Utils.castView(view, R.id.left_iv, "field 'left_iv'", LinearLayout.class);
    view7f0900e3 = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // first, so one rapid double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onClick'");
    view7f09014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_agreement, "method 'onClick'");
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepairDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the guard above reject any second unbind.
    this.target = null;

    target.left_iv = null;
    target.title_tv = null;
    target.version = null;

    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
    view7f09014b.setOnClickListener(null);
    view7f09014b = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
  }
}
