/*
 * Binds CarInfoActivity's views and click handlers when constructed and undoes them in unbind. The
 * constructor resolves the title, plate, space, status and period texts, the info and no-data
 * layouts, and the record text. It wires the record text and the back icon to the activity's
 * onClick through debouncing listeners. Those two clickable views are also kept in fields, so
 * unbind can detach their listeners after clearing every bound field on the activity.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class CarInfoActivity_ViewBinding implements Unbinder {
  private CarInfoActivity target;

  private View view7f090472;

  private View view7f090209;

  public CarInfoActivity_ViewBinding(CarInfoActivity target) {
    // With only an activity given, its decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  public CarInfoActivity_ViewBinding(final CarInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The record text is both a bound field and a click target, so it is found once as a plain
    // view, cast to TextView for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
    target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
    view7f090472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_plate_no = Utils.findRequiredViewAsType(source, R.id.tv_plate_no, "field 'tv_plate_no'", TextView.class);
    target.tv_car_no = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tv_car_no'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_period = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tv_period'", TextView.class);
    target.rl_car_info = Utils.findRequiredViewAsType(source, R.id.rl_car_info, "field 'rl_car_info'", LinearLayout.class);
    // The nonLayout field is bound from the rtl_data id.
    target.nonLayout = Utils.findRequiredViewAsType(source, R.id.rtl_data, "field 'nonLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarInfoActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.tv_record = null;
    target.tv_plate_no = null;
    target.tv_car_no = null;
    target.tv_status = null;
    target.tv_period = null;
    target.rl_car_info = null;
    target.nonLayout = null;

    view7f090472.setOnClickListener(null);
    view7f090472 = null;
    // The back icon is not an activity field, so its saved view is the only handle for removing
    // its listener.
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
