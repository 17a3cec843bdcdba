/*
 * Finds the views of a CZ_Fragment layout by id, stores them in the fragment's fields, and sends
 * clicks on the payment button and the refresh area to the fragment's onClick, which tells them
 * apart by view id. The constructor runs against an inflated layout. unbind reverses both steps,
 * clearing the fields and detaching the listeners, and it may run only once.
 */
package com.evbetra.intelligence.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.utils_view.LastInputEditText;

public class CZ_Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CZ_Fragment target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View btnPaymentView;

  /**
   * refresh_layout has no fragment field, so this reference is the only way unbind can reach it to
   * remove its listener.
   */
  private View refreshLayoutView;

  public CZ_Fragment_ViewBinding(final CZ_Fragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout or the view has
    // another class, so a layout change surfaces when binding rather than at first use.
    target.cz_List = Utils.findRequiredViewAsType(source, R.id.property_list, "field 'cz_List'", XRecyclerView.class);
    // btn_payment is both a field and a click source, so it is looked up once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_payment, "field 'paMent' and method 'onClick'");
    target.paMent = Utils.castView(view, R.id.btn_payment, "field 'paMent'", TextView.class);
    btnPaymentView = view;
    // The debouncing listener filters rapid repeated clicks. Both click sources call the same
    // onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inpuTxt = Utils.findRequiredViewAsType(source, R.id.input_num, "field 'inpuTxt'", LastInputEditText.class);
    target.devSnTv = Utils.findRequiredViewAsType(source, R.id.devSn_tv, "field 'devSnTv'", TextView.class);
    target.kyDU = Utils.findRequiredViewAsType(source, R.id.ky_du, "field 'kyDU'", TextView.class);
    target.yuDO = Utils.findRequiredViewAsType(source, R.id.yu_do, "field 'yuDO'", TextView.class);
    target.qianFei = Utils.findRequiredViewAsType(source, R.id.qianfei, "field 'qianFei'", TextView.class);
    target.sp_type = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'sp_type'", Spinner.class);
    target.spLayout = Utils.findRequiredViewAsType(source, R.id.sp_layout, "field 'spLayout'", LinearLayout.class);
    target.refreshIMG = Utils.findRequiredViewAsType(source, R.id.refresh_img, "field 'refreshIMG'", ImageView.class);
    // Only a listener is bound here; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.refresh_layout, "method 'onClick'");
    refreshLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CZ_Fragment target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cz_List = null;
    target.paMent = null;
    target.inpuTxt = null;
    target.devSnTv = null;
    target.kyDU = null;
    target.yuDO = null;
    target.qianFei = null;
    target.sp_type = null;
    target.spLayout = null;
    target.refreshIMG = null;

    // The anonymous listeners capture target, so removing them stops the views from holding on to
    // the fragment.
    btnPaymentView.setOnClickListener(null);
    btnPaymentView = null;
    refreshLayoutView.setOnClickListener(null);
    refreshLayoutView = null;
  }
}
