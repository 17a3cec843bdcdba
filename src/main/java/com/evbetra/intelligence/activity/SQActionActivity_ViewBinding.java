/*
 * Binds SQActionActivity's left_iv layout and title into its fields and forwards left_iv clicks to
 * onClick through a debouncing listener. unbind clears both fields and the listener, and a second
 * call throws.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class SQActionActivity_ViewBinding implements Unbinder {
  private SQActionActivity target;

  private View leftIvView;

  public SQActionActivity_ViewBinding(SQActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SQActionActivity_ViewBinding(final SQActionActivity target, View source) {
    this.target = target;

    View view;
    // left_iv is fetched once, then cast into the field and given the listener; the lookup throws
    // if the layout lacks the view or it isn't a LinearLayout.
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'left_iv' and method 'onClick'");
    target.left_iv = Utils.castView(view, R.id.left_iv, "field 'left_iv'", LinearLayout.class);
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SQActionActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_iv = null;
    target.title_tv = null;

    // Removing the listener releases the anonymous class that holds the activity.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
