/*
 * Binds RepairsDoneFragment to its views. The constructor fills the list, empty-panel and image
 * fields from the source view and sends clicks on the source view itself to the fragment's
 * onClick. unbind clears those fields and the listener, and throws if called a second time.
 */
package com.evbetra.intelligence.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class RepairsDoneFragment_ViewBinding implements Unbinder {
  private RepairsDoneFragment target;

  private View viewSource;

  public RepairsDoneFragment_ViewBinding(final RepairsDoneFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.reviewed_xrview, "field 'listView'", XRecyclerView.class);
    target.noneMsg = Utils.findRequiredViewAsType(source, R.id.none_msg, "field 'noneMsg'", RelativeLayout.class);
    target.img_no = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'img_no'", ImageView.class);
    // The source view is kept only so unbind can remove the listener set on it.
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepairsDoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.noneMsg = null;
    target.img_no = null;

    // Removing the listener drops the anonymous class that captures the fragment, so the root view
    // stops holding it.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
