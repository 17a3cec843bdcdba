/*
 * Fills the activity's four view fields from a root view and attaches its only click handler.
 * unbind clears both and can run just once.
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
 * Binds the four views. A left_iv click calls exitClick, which takes no view.
 */
public class SetRingtoneActivity_ViewBinding implements Unbinder {
  private SetRingtoneActivity target;

  private View view7f09046f;

  public SetRingtoneActivity_ViewBinding(SetRingtoneActivity target) {
    // The decor view is the root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SetRingtoneActivity_ViewBinding(final SetRingtoneActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    // left_iv is found after the four fields, so if it is missing the throw comes with those
    // fields already set.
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
    SetRingtoneActivity target = this.target;
    // target is cleared first, so a repeated unbind throws instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.recyclerView = null;
    target.refreshView = null;
    target.multipleStatusView = null;

    // Removing the listener stops left_iv from keeping the activity reachable through it.
    view7f09046f.setOnClickListener(null);
    view7f09046f = null;
  }
}
