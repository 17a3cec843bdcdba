/*
 * Binds MainActivity's tab group and monitor view, and sends clicks on btn_monitor to
 * MainActivity.MonitorClick. unbind removes the listener and sets the fields to null; a second
 * call throws.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View monitLayoutView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.rg_tab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rg_tab'", RadioGroup.class);
    // btn_monitor is looked up twice: once as the monitor_btn field and once as the click source
    // kept in monitLayoutView so unbind can remove its listener.
    target.monitor_btn = Utils.findRequiredViewAsType(source, R.id.btn_monitor, "field 'monitor_btn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_monitor, "method 'MonitorClick'");
    monitLayoutView = view;
    // Debouncing collapses rapid repeat taps into a single MonitorClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MonitorClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_tab = null;
    target.monitor_btn = null;

    monitLayoutView.setOnClickListener(null);
    monitLayoutView = null;
  }
}
