/*
 * Binds ChangeActivity's title, back button and room list views and sends debounced back button
 * clicks to its onClick. unbind reverses this.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class ChangeActivity_ViewBinding implements Unbinder {
  private ChangeActivity target;

  private View view7f090209;

  public ChangeActivity_ViewBinding(ChangeActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeActivity_ViewBinding(final ChangeActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // left_iv is both a field and a click target. The view is looked up once, cast to LinearLayout
    // and kept in view7f090209.
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'left_iv' and method 'onClick'");
    target.left_iv = Utils.castView(view, R.id.left_iv, "field 'left_iv'", LinearLayout.class);
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws if the layout lacks xr_change or it is not an XRecyclerView.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_change, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ChangeActivity target = this.target;
    // Calling unbind twice throws, because target is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.left_iv = null;
    target.xRecyclerView = null;

    // Detaching the listener drops its reference to the activity, which the anonymous listener
    // holds through target.
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
