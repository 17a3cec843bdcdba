/*
 * Binds a ComplaintUndoneFragment's list and empty-message fields to views looked up in the given
 * root view, and sends clicks on that root view to the fragment's onClick through a debouncing
 * listener. unbind undoes all of it: it clears both fields, removes the root click listener and
 * drops the target, so a second unbind call throws.
 */
package com.evbetra.intelligence.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class ComplaintUndoneFragment_ViewBinding implements Unbinder {
  private ComplaintUndoneFragment target;

  private View viewSource;

  public ComplaintUndoneFragment_ViewBinding(final ComplaintUndoneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or of another type; the quoted field name
    // goes into that error message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.reviewed_xrview, "field 'listView'", XRecyclerView.class);
    target.noneMsg = Utils.findRequiredViewAsType(source, R.id.none_msg, "field 'noneMsg'", RelativeLayout.class);
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintUndoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.noneMsg = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
