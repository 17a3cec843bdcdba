/*
 * Binds CommInfoActivity's title and info text views and forwards debounced back button clicks to
 * onClick. unbind releases them.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class CommInfoActivity_ViewBinding implements Unbinder {
  private CommInfoActivity target;

  private View view7f090209;

  public CommInfoActivity_ViewBinding(CommInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommInfoActivity_ViewBinding(final CommInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    // left_iv has no field in this activity. It is looked up only to attach the click listener and
    // is kept in view7f090209 for unbind.
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommInfoActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.info = null;

    // Removing the listener drops its captured reference to the activity.
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
