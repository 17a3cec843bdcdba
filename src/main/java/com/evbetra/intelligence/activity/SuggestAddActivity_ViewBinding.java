/*
 * Binds SuggestAddActivity to its layout: the constructor finds each annotated view in source,
 * stores it in the activity's field, and attaches debounced click listeners to left_iv,
 * tv_appoint_time and btn_commit that forward to onClick. unbind reverses all of it, clearing the
 * fields and removing the listeners.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class SuggestAddActivity_ViewBinding implements Unbinder {
  private SuggestAddActivity target;

  private View view7f090209;

  private View view7f0900a8;

  private View view7f090451;

  public SuggestAddActivity_ViewBinding(SuggestAddActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SuggestAddActivity_ViewBinding(final SuggestAddActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent or of the wrong type; the description string names the field in
    // that error.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'picGridView'", RecyclerView.class);
    target.sp_type = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'sp_type'", Spinner.class);
    target.etv_input = Utils.findRequiredViewAsType(source, R.id.etv_input, "field 'etv_input'", EditText.class);
    target.etv_phone = Utils.findRequiredViewAsType(source, R.id.etv_phone, "field 'etv_phone'", EditText.class);
    // Each clickable view is kept in a field so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view7f090209 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appoint_time, "method 'onClick'");
    view7f090451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuggestAddActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.picGridView = null;
    target.sp_type = null;
    target.etv_input = null;
    target.etv_phone = null;

    // The listeners are removed and the references dropped, so these views no longer call into the
    // activity.
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f090451.setOnClickListener(null);
    view7f090451 = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
  }
}
