/*
 * Binds three views from Bill_Paid_Fragment's layout into its fields and clears them in unbind. It
 * attaches no click listeners.
 */
package com.evbetra.intelligence.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class Bill_Paid_Fragment_ViewBinding implements Unbinder {
  private Bill_Paid_Fragment target;

  public Bill_Paid_Fragment_ViewBinding(Bill_Paid_Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or of another type.
    target.reviewedXrview = Utils.findRequiredViewAsType(source, R.id.reviewed_xrview, "field 'reviewedXrview'", XRecyclerView.class);
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    target.noneMsg = Utils.findRequiredViewAsType(source, R.id.none_msg, "field 'noneMsg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Bill_Paid_Fragment target = this.target;
    // Because target is cleared right after this check, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewedXrview = null;
    target.imgNo = null;
    target.noneMsg = null;
  }
}
