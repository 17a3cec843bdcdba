package com.evbetra.intelligence.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

/**
 * Binds the door list and its empty-state views. Only msg_rtl gets a click handler, and it routes
 * to KeyFragment.onClick.
 */
public class KeyFragment_ViewBinding implements Unbinder {
  private KeyFragment target;

  private View view7f0905c8;

  public KeyFragment_ViewBinding(final KeyFragment target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.mXR_doorList = Utils.findRequiredViewAsType(source, R.id.open_door_list, "field 'mXR_doorList'", XRecyclerView.class);
    target.ll_none_data = Utils.findRequiredViewAsType(source, R.id.ll_none_data, "field 'll_none_data'", RelativeLayout.class);
    target.none_data = Utils.findRequiredViewAsType(source, R.id.none_data, "field 'none_data'", RelativeLayout.class);
    target.llALlBack = Utils.findRequiredViewAsType(source, R.id.llALlBack, "field 'llALlBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.msg_rtl, "method 'onClick'");
    view7f0905c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.mXR_doorList = null;
    target.ll_none_data = null;
    target.none_data = null;
    target.llALlBack = null;

    view7f0905c8.setOnClickListener(null);
    view7f0905c8 = null;
  }
}
