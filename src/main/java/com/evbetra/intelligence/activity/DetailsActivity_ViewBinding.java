/*
 * Connects DetailsActivity to its layout. The constructor looks up left_iv, title_tv and
 * details_xr under a root view, writes them into the activity's fields, and routes left_iv clicks
 * to the activity's onClick. unbind reverses this and may run only once, and the activity must not
 * use these fields afterwards.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

/**
 * Binds the title, the list and the back icon; a back tap goes to onClick.
 */
public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  /**
   * Keeps the left_iv view so unbind can detach its listener.
   */
  private View view7f09046f;

  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'left_iv' and method 'onClick'");
    target.left_iv = Utils.castView(view, R.id.left_iv, "field 'left_iv'", ImageView.class);
    view7f09046f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.details_xr = Utils.findRequiredViewAsType(source, R.id.details_xr, "field 'details_xr'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    DetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_iv = null;
    target.title_tv = null;
    target.details_xr = null;

    view7f09046f.setOnClickListener(null);
    view7f09046f = null;
  }
}
