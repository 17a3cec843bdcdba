/*
 * Connects CarPayActivity's annotated view fields and its onClick handler to the views of the
 * activity's layout, and later disconnects them. The constructor looks up each required view by
 * id, casts it into the matching field, and wires the seven clickable ids to target.onClick
 * through Butterknife's DebouncingOnClickListener. unbind clears those fields and listeners again.
 * One instance serves one activity, and unbind may run only once.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class CarPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check at the start of unbind relies on this.
   */
  private CarPayActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners; three of these ids have no
   * activity field to reach them through.
   */
  private View view7f0900c1;

  private View view7f0900a0;

  private View view7f090238;

  private View view7f09022b;

  private View view7f090209;

  private View view7f0900a3;

  private View view7f0900b7;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public CarPayActivity_ViewBinding(CarPayActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * The findRequired lookups throw when an id is missing from source or the view has the wrong
   * type; the quoted text names the field or method in the error message.
   */
  public CarPayActivity_ViewBinding(final CarPayActivity target, View source) {
    this.target = target;


    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tv_plate_no = Utils.findRequiredViewAsType(source, R.id.tv_plate_no, "field 'tv_plate_no'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'tv_pay_time'", TextView.class);
    target.tv_pay_time_title = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_title, "field 'tv_pay_time_title'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast into the field, and
    // also kept here so its listener can be removed.
    view7f0900c1 = Utils.findRequiredView(source, R.id.btn_wx, "field 'btn_wx' and method 'onClick'");
    target.btn_wx = Utils.castView(view7f0900c1, R.id.btn_wx, "field 'btn_wx'", ImageButton.class);
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled, so a quick double tap on a control reaches onClick once.
    view7f0900c1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f0900a0 = Utils.findRequiredView(source, R.id.btn_ali, "field 'btn_ali' and method 'onClick'");
    target.btn_ali = Utils.castView(view7f0900a0, R.id.btn_ali, "field 'btn_ali'", ImageButton.class);
    view7f0900a0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    view7f090238 = Utils.findRequiredView(source, R.id.ll_wx_pay, "field 'll_wx_pay' and method 'onClick'");
    target.ll_wx_pay = Utils.castView(view7f090238, R.id.ll_wx_pay, "field 'll_wx_pay'", LinearLayout.class);
    view7f090238.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f09022b = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'll_ali_pay' and method 'onClick'");
    target.ll_ali_pay = Utils.castView(view7f09022b, R.id.ll_ali_pay, "field 'll_ali_pay'", LinearLayout.class);
    view7f09022b.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spDate = Utils.findRequiredViewAsType(source, R.id.sp_date, "field 'spDate'", TextView.class);
    target.tv_current_date = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tv_current_date'", TextView.class);
    target.tv_target_date = Utils.findRequiredViewAsType(source, R.id.tv_target_date, "field 'tv_target_date'", TextView.class);
    // left_iv, btn_cancel and btn_payment only need a click listener, so no field is assigned for
    // them.
    view7f090209 = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view7f090209.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f0900a3 = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view7f0900a3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f0900b7 = Utils.findRequiredView(source, R.id.btn_payment, "method 'onClick'");
    view7f0900b7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the views once it is unbound.
    target.title_tv = null;
    target.tv_plate_no = null;
    target.tv_money = null;
    target.tv_order_no = null;
    target.tv_pay_time = null;
    target.tv_pay_time_title = null;
    target.btn_wx = null;
    target.btn_ali = null;
    target.ll_pay = null;
    target.ll_wx_pay = null;
    target.ll_ali_pay = null;
    target.spDate = null;
    target.tv_current_date = null;
    target.tv_target_date = null;

    // Removing each listener stops the views from keeping target reachable through the listener.
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
    view7f090238.setOnClickListener(null);
    view7f090238 = null;
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
  }
}
