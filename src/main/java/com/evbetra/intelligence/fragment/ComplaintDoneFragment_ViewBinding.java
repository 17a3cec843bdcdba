/*
 * Connects ComplaintDoneFragment's listView and noneMsg fields to the views with those ids inside
 * the root view. Clicks on the root view itself go to target.onClick through a
 * DebouncingOnClickListener, which ignores rapid repeat taps. unbind sets both fields to null,
 * removes that click listener and drops the root reference. Calling unbind twice throws
 * IllegalStateException.
 */
package com.evbetra.intelligence.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class ComplaintDoneFragment_ViewBinding implements Unbinder {
  private ComplaintDoneFragment target;

  private View viewSource;

  public ComplaintDoneFragment_ViewBinding(final ComplaintDoneFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.reviewed_xrview, "field 'listView'", XRecyclerView.class);
    target.noneMsg = Utils.findRequiredViewAsType(source, R.id.none_msg, "field 'noneMsg'", RelativeLayout.class);
    // The root is kept so that unbind can remove the click listener set on it.
    viewSource = source;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintDoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.noneMsg = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
