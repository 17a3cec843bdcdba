/*
 * Connects MonitorActivity's title, device grid and two empty-state layouts to views under a root
 * view, failing if any is missing. It sends left_iv clicks through a debouncing listener to
 * onClick. left_iv is not a field of the activity, so only its view is kept, for unbind to detach
 * the listener. unbind nulls the four fields and can run only once.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class MonitorActivity_ViewBinding implements Unbinder {
  private MonitorActivity target;

  private View view7f090209;

  public MonitorActivity_ViewBinding(MonitorActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MonitorActivity_ViewBinding(final MonitorActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.mXR_doorList = Utils.findRequiredViewAsType(source, R.id.monitor_listview, "field 'mXR_doorList'", XRecyclerView.class);
    target.ll_none_data = Utils.findRequiredViewAsType(source, R.id.ll_none_data, "field 'll_none_data'", RelativeLayout.class);
    target.none_rtl_data = Utils.findRequiredViewAsType(source, R.id.none_data, "field 'none_rtl_data'", RelativeLayout.class);
    // A missing left_iv throws, even though only the click method uses it.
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
    MonitorActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mXR_doorList = null;
    target.ll_none_data = null;
    target.none_rtl_data = null;

    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
