/*
 * Binds CarAddActivity's view fields and click handlers when constructed and clears them in
 * unbind. The constructor looks up the title, spinner and plate input by id. It wires the back
 * icon and the confirm button to the activity's onClick through debouncing listeners. Those two
 * views are kept in fields so unbind can detach their listeners.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class CarAddActivity_ViewBinding implements Unbinder {
  private CarAddActivity target;

  private View view7f090209;

  private View view7f0900aa;

  public CarAddActivity_ViewBinding(CarAddActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public CarAddActivity_ViewBinding(final CarAddActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.etv_plate = Utils.findRequiredViewAsType(source, R.id.etv_plate, "field 'etv_plate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarAddActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.spinner = null;
    target.etv_plate = null;

    // The saved views are the only handle for removing these listeners, since neither id is bound
    // to an activity field.
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
  }
}
