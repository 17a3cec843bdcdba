/*
 * Binds RepairsAddActivity's views into its fields and routes clicks on the appointment time,
 * left_iv and the commit button to its single onClick, using ButterKnife helpers. The constructor
 * finds each view by id in a root view, casts it to the field's type and attaches debouncing
 * listeners; unbind undoes all of it and may run only once.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class RepairsAddActivity_ViewBinding implements Unbinder {
  private RepairsAddActivity target;

  /**
   * Kept so unbind can detach listeners; left_iv and btn_commit have no activity field, so these
   * are their only references.
   */
  private View tvAppointTimeView;
  private View leftIvView;
  private View btnCommitView;

  public RepairsAddActivity_ViewBinding(RepairsAddActivity target) {
    // With the decor view as root, ids are searched across the whole window, so this form needs
    // the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public RepairsAddActivity_ViewBinding(final RepairsAddActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or its view has another type, so a mismatched
    // layout fails at bind time rather than on later use.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'picGridView'", RecyclerView.class);
    target.sp_location = Utils.findRequiredViewAsType(source, R.id.sp_location, "field 'sp_location'", Spinner.class);
    target.sp_type = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'sp_type'", Spinner.class);
    target.etv_input = Utils.findRequiredViewAsType(source, R.id.etv_input, "field 'etv_input'", EditText.class);
    target.rg_process_time = Utils.findRequiredViewAsType(source, R.id.rg_process_time, "field 'rg_process_time'", RadioGroup.class);
    target.rl_appoint_time = Utils.findRequiredViewAsType(source, R.id.rl_appoint_time, "field 'rl_appoint_time'", RelativeLayout.class);
    // One lookup serves both the tv_appoint_time field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_appoint_time, "field 'tv_appoint_time' and method 'onClick'");
    target.tv_appoint_time = Utils.castView(view, R.id.tv_appoint_time, "field 'tv_appoint_time'", TextView.class);
    tvAppointTimeView = view;
    // The debouncing listener ignores a click arriving before the next frame after another, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etv_phone = Utils.findRequiredViewAsType(source, R.id.etv_phone, "field 'etv_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepairsAddActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.picGridView = null;
    target.sp_location = null;
    target.sp_type = null;
    target.etv_input = null;
    target.rg_process_time = null;
    target.rl_appoint_time = null;
    target.tv_appoint_time = null;
    target.etv_phone = null;

    // Detaching listeners drops the anonymous classes that still reference the activity, so the
    // views no longer hold it.
    tvAppointTimeView.setOnClickListener(null);
    tvAppointTimeView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
