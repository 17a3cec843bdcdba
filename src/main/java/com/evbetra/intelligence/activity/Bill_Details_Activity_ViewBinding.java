/*
 * Connects Bill_Details_Activity's annotated fields and onClick method to the views of its layout,
 * in the form ButterKnife.bind in BaseActivity expects. The constructor looks up each id under the
 * given root, casts it to the field's type and stores it on the target. It wraps four clickable
 * views in debouncing listeners that forward to target.onClick. It keeps those clickable views so
 * unbind can remove their listeners and null every field.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class Bill_Details_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private Bill_Details_Activity target;

  private View checkAllView;
  private View zt2ImgView;
  private View leftIvView;
  private View zhifuBtnView;

  public Bill_Details_Activity_ViewBinding(Bill_Details_Activity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public Bill_Details_Activity_ViewBinding(final Bill_Details_Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing from the
    // layout, so the layout and the fields must stay in step.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.bottomLayout2 = Utils.findRequiredViewAsType(source, R.id.bottom_layout2, "field 'bottomLayout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'onClick'");
    target.checkAll = Utils.castView(view, R.id.check_all, "field 'checkAll'", ImageView.class);
    checkAllView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // the main thread, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zt2_img, "field 'zt2Img' and method 'onClick'");
    target.zt2Img = Utils.castView(view, R.id.zt2_img, "field 'zt2Img'", ImageView.class);
    zt2ImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.reviewed_xrview, "field 'recyclerView'", XRecyclerView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    target.noLayout = Utils.findRequiredViewAsType(source, R.id.none_msg, "field 'noLayout'", RelativeLayout.class);
    target.hejicount = Utils.findRequiredViewAsType(source, R.id.hejicount, "field 'hejicount'", TextView.class);
    // left_iv has no field, so only the view is kept, for removing its listener later.
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhifu_btn, "method 'onClick'");
    zhifuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Bill_Details_Activity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.bottomLayout2 = null;
    target.checkAll = null;
    target.zt2Img = null;
    target.recyclerView = null;
    target.dataLayout = null;
    target.noLayout = null;
    target.hejicount = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    zt2ImgView.setOnClickListener(null);
    zt2ImgView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    zhifuBtnView.setOnClickListener(null);
    zhifuBtnView = null;
  }
}
