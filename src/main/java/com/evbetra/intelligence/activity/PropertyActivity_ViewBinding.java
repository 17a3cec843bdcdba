/*
 * Binds PropertyActivity's title, XRecyclerView, SwipeRefreshLayout and MultipleStatusView from
 * its layout, then sets a click listener on left_iv that passes the view to onClick. All four
 * fields are looked up before the click is attached, so if any of them is missing it throws before
 * a listener exists. unbind nulls the fields and detaches the listener.
 */
package com.evbetra.intelligence.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

/**
 * Binds the title and the list views; left_iv is looked up only for its click, which goes to onClick.
 */
public class PropertyActivity_ViewBinding implements Unbinder {
  private PropertyActivity target;

  private View view7f09046f;

  public PropertyActivity_ViewBinding(PropertyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PropertyActivity_ViewBinding(final PropertyActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mStatusView'", MultipleStatusView.class);
    // left_iv has no field in the activity, so view7f09046f is the only reference kept to it, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view7f09046f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PropertyActivity target = this.target;
    // A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mRecyclerView = null;
    target.mRefreshView = null;
    target.mStatusView = null;

    // Detaching the listener ends the view's reference to the activity through that listener.
    view7f09046f.setOnClickListener(null);
    view7f09046f = null;
  }
}
