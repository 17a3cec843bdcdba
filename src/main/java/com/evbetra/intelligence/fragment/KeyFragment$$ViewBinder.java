/*
 * Binds the views of a KeyFragment to its fields and wires one click handler. bind looks up each
 * view by resource id on the given source, casts it into the matching target field, and attaches a
 * debouncing listener that forwards taps to target.onClick. unbind clears the same five fields
 * afterwards.
 */
package com.evbetra.intelligence.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class KeyFragment$$ViewBinder<T extends KeyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given label if the id is absent, so each bound view must
    // exist in the inflated fragment layout.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.open_door_list, "field 'mXR_doorList'");
    target.mXR_doorList = finder.castView(view, R.id.open_door_list, "field 'mXR_doorList'");
    view = finder.findRequiredView(source, R.id.ll_none_data, "field 'll_none_data'");
    target.ll_none_data = finder.castView(view, R.id.ll_none_data, "field 'll_none_data'");
    view = finder.findRequiredView(source, R.id.none_data, "field 'none_data'");
    target.none_data = finder.castView(view, R.id.none_data, "field 'none_data'");
    view = finder.findRequiredView(source, R.id.llALlBack, "field 'llALlBack'");
    target.llALlBack = finder.castView(view, R.id.llALlBack, "field 'llALlBack'");
    // msg_rtl is looked up only to attach the listener and is not stored on the target, which is
    // why unbind does not clear it.
    view = finder.findRequiredView(source, R.id.msg_rtl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener drops rapid repeat taps before they reach doClick.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title_tv = null;
    target.mXR_doorList = null;
    target.ll_none_data = null;
    target.none_data = null;
    target.llALlBack = null;
  }
}
