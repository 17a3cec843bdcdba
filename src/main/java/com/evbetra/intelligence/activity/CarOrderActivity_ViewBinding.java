/*
 * Binds CarOrderActivity's annotated fields and its onClick method to views in its layout. The
 * constructor looks up each required view by id as the expected type, then gives the back and
 * confirm views debounced listeners that both call target.onClick. unbind undoes this: it nulls
 * the activity's view fields and removes both listeners.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class CarOrderActivity_ViewBinding implements Unbinder {
  private CarOrderActivity target;

  private View leftIvView;
  private View btnConfirmView;

  public CarOrderActivity_ViewBinding(CarOrderActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CarOrderActivity_ViewBinding(final CarOrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws here; the description string names the
    // field in that error.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.sp_plate = Utils.findRequiredViewAsType(source, R.id.sp_plate_no, "field 'sp_plate'", Spinner.class);
    target.sp_date = Utils.findRequiredViewAsType(source, R.id.sp_date, "field 'sp_date'", Spinner.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_current_date = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tv_current_date'", TextView.class);
    target.tv_target_date = Utils.findRequiredViewAsType(source, R.id.tv_target_date, "field 'tv_target_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    leftIvView = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one has been
    // handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CarOrderActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.sp_plate = null;
    target.sp_date = null;
    target.tv_money = null;
    target.tv_current_date = null;
    target.tv_target_date = null;

    // Removing the listeners keeps the views from holding references back to the activity after
    // unbinding.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
