/*
 * Connects RepairActivity's bound fields and its click handler to views found under a root view.
 * Each view is looked up by ID, and the lookup fails if a required view is missing or has the
 * wrong type. The three clickable views are kept in fields so that unbind can remove their
 * listeners later. Unbind also sets every bound field to null and can succeed only once.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class RepairActivity_ViewBinding implements Unbinder {
  private RepairActivity target;

  private View view7f09043b;
  private View view7f0900fd;
  private View view7f0901ea;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public RepairActivity_ViewBinding(RepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairActivity_ViewBinding(final RepairActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onClick'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    view7f09043b = view;
    // Each listener forwards to the same onClick, which tells the three views apart by their ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reTitle = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'reTitle'", EditText.class);
    target.reName = Utils.findRequiredViewAsType(source, R.id.re_name, "field 'reName'", EditText.class);
    target.rePhone = Utils.findRequiredViewAsType(source, R.id.re_phone, "field 'rePhone'", EditText.class);
    target.reMemo = Utils.findRequiredViewAsType(source, R.id.re_memo, "field 'reMemo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hand_layout = Utils.findRequiredViewAsType(source, R.id.hand_msg, "field 'hand_layout'", LinearLayout.class);
    target.handTXT = Utils.findRequiredViewAsType(source, R.id.hand_txt, "field 'handTXT'", EditText.class);
    // left_iv is looked up only for its click, so no field of the target receives it.
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view7f0901ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepairActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvRecord = null;
    target.reTitle = null;
    target.reName = null;
    target.rePhone = null;
    target.reMemo = null;
    target.commitBtn = null;
    target.hand_layout = null;
    target.handTXT = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // refers to the activity.
    view7f09043b.setOnClickListener(null);
    view7f09043b = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
  }
}
