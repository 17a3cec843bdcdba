/*
 * Routes taps on the back area and the two visitor menu rows to InviteActivity's onClick, and
 * binds the title text view. The three clickable views are not fields of the activity, so the
 * binding keeps its own references to them to detach their listeners on unbind. unbind clears the
 * title field, removes all three listeners and throws on a repeated call.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View leftIvView;

  private View layout001View;

  private View layout002View;

  /**
   * Uses the decor view as the lookup root, so it must run after the content view is set.
   */
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The "method 'onClick'" description marks a view bound only for its click; nothing is
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    leftIvView = view;
    // Each debouncing listener lets one click through and ignores further clicks until it
    // re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_001, "method 'onClick'");
    layout001View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_002, "method 'onClick'");
    layout002View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // Nulling target first makes a second unbind throw at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;

    leftIvView.setOnClickListener(null);
    leftIvView = null;
    layout001View.setOnClickListener(null);
    layout001View = null;
    layout002View.setOnClickListener(null);
    layout002View = null;
  }
}
