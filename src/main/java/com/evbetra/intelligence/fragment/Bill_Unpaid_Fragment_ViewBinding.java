/*
 * Binds the four view fields of Bill_Unpaid_Fragment from an inflated view tree, and clears them
 * again in unbind.
 */
package com.evbetra.intelligence.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class Bill_Unpaid_Fragment_ViewBinding implements Unbinder {
  private Bill_Unpaid_Fragment target;

  public Bill_Unpaid_Fragment_ViewBinding(Bill_Unpaid_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from source or the view has another type,
    // so every lookup must succeed.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.reviewed_xrview, "field 'recyclerView'", XRecyclerView.class);
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    target.noneMsg = Utils.findRequiredViewAsType(source, R.id.none_msg, "field 'noneMsg'", RelativeLayout.class);
    target.topQX= Utils.findRequiredViewAsType(source, R.id.top_qx, "field 'topQX'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Bill_Unpaid_Fragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imgNo = null;
    target.noneMsg = null;
    target.topQX = null;

  }
}
