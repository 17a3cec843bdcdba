/*
 * Binds the four view fields of EvaluateActivity by id and routes clicks on left_iv to its
 * onClick, undoing both in unbind. The left_iv view is kept in view7f090209 so unbind can remove
 * its listener later. Lookups are required, so a missing or mistyped view fails in the
 * constructor.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evbetra.intelligence.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  private View view7f090209;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // With no root given, the whole window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabLayout'", TabLayout.class);
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_FindFragment_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view7f090209 = view;
    // DebouncingOnClickListener forwards clicks to doClick while dropping ones that arrive too
    // close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // Unbinding twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.tabLayout = null;
    target.rg_type = null;
    target.viewPager = null;

    // Detaching the listener also drops its reference back to the activity, alongside the field
    // references cleared above.
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
