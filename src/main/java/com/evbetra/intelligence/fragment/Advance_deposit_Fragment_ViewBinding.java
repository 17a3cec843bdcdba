/*
 * Connects Advance_deposit_Fragment to its inflated layout. The constructor looks up three views
 * by id into the fragment's fields and routes clicks on yucun_btn to onClick, and unbind undoes
 * all of it. The constructor must run after inflation, and unbind may run only once.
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

public class Advance_deposit_Fragment_ViewBinding implements Unbinder {
  private Advance_deposit_Fragment target;

  private View yucunBtnView;

  public Advance_deposit_Fragment_ViewBinding(final Advance_deposit_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.reviewedXrview = Utils.findRequiredViewAsType(source, R.id.reviewed_xrview, "field 'reviewedXrview'", XRecyclerView.class);
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    target.noneMsg = Utils.findRequiredViewAsType(source, R.id.none_msg, "field 'noneMsg'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.yucun_btn, "method 'onClick'");
    // Kept so that unbind can detach the click listener later.
    yucunBtnView = view;
    // The debouncing listener drops a repeated click that arrives before the main thread has moved
    // on, so onClick is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Advance_deposit_Fragment target = this.target;
    // Clearing target first means a second unbind fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewedXrview = null;
    target.imgNo = null;
    target.noneMsg = null;

    // Removing the listener stops the view from keeping the fragment reachable after unbind.
    yucunBtnView.setOnClickListener(null);
    yucunBtnView = null;
  }
}
