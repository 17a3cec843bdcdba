/*
 * Binds CZ_History_Fragment's sixteen view fields from its layout and attaches debounced click
 * listeners to six views: the two year headers, the two tabs and the two empty-state images. Each
 * listener forwards to the fragment's onClick, which branches on view id. unbind clears the fields
 * and listeners once, and a second call throws.
 */
package com.evbetra.intelligence.fragment;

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

public class CZ_History_Fragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, so a repeated unbind is detected.
   */
  private CZ_History_Fragment target;

  /**
   * Every view with a click listener is kept here so unbind can detach it. tab1, tab2, img_no1 and
   * img_no2 have no fragment field.
   */
  private View nianLayoutView;

  private View nian2LayoutView;

  private View tab1View;

  private View tab2View;

  private View imgNo1View;

  private View imgNo2View;

  public CZ_History_Fragment_ViewBinding(final CZ_History_Fragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view is of another class, so
    // every field is set when the constructor returns.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_001, "field 'layout1'", RelativeLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_002, "field 'layout2'", RelativeLayout.class);
    target.tabTxt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'tabTxt1'", TextView.class);
    target.tabTxt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'tabTxt2'", TextView.class);
    target.tabLine1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'tabLine1'", ImageView.class);
    target.tabLine2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'tabLine2'", ImageView.class);
    target.nian1List = Utils.findRequiredViewAsType(source, R.id.nian1_list, "field 'nian1List'", XRecyclerView.class);
    target.nian2List = Utils.findRequiredViewAsType(source, R.id.nian2_list, "field 'nian2List'", XRecyclerView.class);
    target.tab1List = Utils.findRequiredViewAsType(source, R.id.tab1_list, "field 'tab1List'", XRecyclerView.class);
    target.tab2List = Utils.findRequiredViewAsType(source, R.id.tab2_list, "field 'tab2List'", XRecyclerView.class);
    // The nian header is both a field and a click source, so it is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.nian, "field 'nian1Layout' and method 'onClick'");
    target.nian1Layout = Utils.castView(view, R.id.nian, "field 'nian1Layout'", LinearLayout.class);
    nianLayoutView = view;
    // The debounced listener filters rapid repeat clicks before forwarding the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same as nian, for the second tab's year header.
    view = Utils.findRequiredView(source, R.id.nian2, "field 'nian2Layout' and method 'onClick'");
    target.nian2Layout = Utils.castView(view, R.id.nian2, "field 'nian2Layout'", LinearLayout.class);
    nian2LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nian1Txt = Utils.findRequiredViewAsType(source, R.id.nian1Txt, "field 'nian1Txt'", TextView.class);
    target.nian2Txt = Utils.findRequiredViewAsType(source, R.id.nian2Txt, "field 'nian2Txt'", TextView.class);
    target.none1 = Utils.findRequiredViewAsType(source, R.id.none_msg1, "field 'none1'", RelativeLayout.class);
    target.none2 = Utils.findRequiredViewAsType(source, R.id.none_msg2, "field 'none2'", RelativeLayout.class);
    // The tabs have no fields; only their click listeners are bound.
    view = Utils.findRequiredView(source, R.id.tab1, "method 'onClick'");
    tab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "method 'onClick'");
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The empty-state images retry their tab's request through onClick.
    view = Utils.findRequiredView(source, R.id.img_no1, "method 'onClick'");
    imgNo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_no2, "method 'onClick'");
    imgNo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CZ_History_Fragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, which onHiddenChanged checks for.
    target.layout1 = null;
    target.layout2 = null;
    target.tabTxt1 = null;
    target.tabTxt2 = null;
    target.tabLine1 = null;
    target.tabLine2 = null;
    target.nian1List = null;
    target.nian2List = null;
    target.tab1List = null;
    target.tab2List = null;
    target.nian1Layout = null;
    target.nian2Layout = null;
    target.nian1Txt = null;
    target.nian2Txt = null;
    target.none1 = null;
    target.none2 = null;

    // The listeners capture target, so removing them stops the views from keeping the fragment
    // reachable.
    nianLayoutView.setOnClickListener(null);
    nianLayoutView = null;
    nian2LayoutView.setOnClickListener(null);
    nian2LayoutView = null;
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    imgNo1View.setOnClickListener(null);
    imgNo1View = null;
    imgNo2View.setOnClickListener(null);
    imgNo2View = null;
  }
}
