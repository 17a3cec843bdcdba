/*
 * Binds DigtalActivity's left_iv, title_tv, rtl_data and digtal_list fields to views under a root,
 * and routes clicks on left_iv to onClick. unbind clears those fields and detaches the click
 * listener.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class DigtalActivity_ViewBinding implements Unbinder {
  private DigtalActivity target;

  private View view7f090209;

  public DigtalActivity_ViewBinding(DigtalActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public DigtalActivity_ViewBinding(final DigtalActivity target, View source) {
    this.target = target;

    View view;
    // left_iv is both a field and a click source, so it is looked up once, then type-checked by
    // castView and given the listener.
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'left_iv' and method 'onClick'");
    target.left_iv = Utils.castView(view, R.id.left_iv, "field 'left_iv'", LinearLayout.class);
    view7f090209 = view;
    // The debouncing listener forwards a click to onClick, which finishes the activity for this
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.rtl_data = Utils.findRequiredViewAsType(source, R.id.rtl_data, "field 'rtl_data'", RelativeLayout.class);
    target.digtal_list = Utils.findRequiredViewAsType(source, R.id.digtal_list, "field 'digtal_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    DigtalActivity target = this.target;
    // Throws if unbind runs twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_iv = null;
    target.title_tv = null;
    target.rtl_data = null;
    target.digtal_list = null;

    // Detaching the listener keeps later clicks from reaching the released activity.
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
