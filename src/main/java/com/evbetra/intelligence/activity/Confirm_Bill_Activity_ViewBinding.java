/*
 * Binds the title text and the XRecyclerView of a Confirm_Bill_Activity, and sends taps on the
 * left icon and the payment button to its onClick. Construct it after the layout is inflated, and
 * call unbind once to null both fields and remove both listeners.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class Confirm_Bill_Activity_ViewBinding implements Unbinder {
  private Confirm_Bill_Activity target;

  private View leftIvView;

  private View btnPaymentView;

  public Confirm_Bill_Activity_ViewBinding(Confirm_Bill_Activity target) {
    // Looks up views from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Confirm_Bill_Activity_ViewBinding(final Confirm_Bill_Activity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.reviewed_xrview, "field 'recyclerView'", XRecyclerView.class);
    // left_iv and btn_payment are click-only bindings, so the views are kept solely for removing
    // their listeners later.
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_payment, "method 'onClick'");
    btnPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Confirm_Bill_Activity target = this.target;
    // Calling unbind twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.recyclerView = null;

    // Removing the listeners drops their references to the activity.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    btnPaymentView.setOnClickListener(null);
    btnPaymentView = null;
  }
}
