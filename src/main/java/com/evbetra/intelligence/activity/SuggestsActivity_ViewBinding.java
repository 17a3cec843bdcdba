/*
 * SuggestsActivity_ViewBinding fills SuggestsActivity's annotated fields by looking each id up
 * under source. It sends clicks on tv_record and left_iv to target.onClick through debounced
 * listeners. unbind clears those fields and listeners, and it may run only once.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evbetra.intelligence.R;

public class SuggestsActivity_ViewBinding implements Unbinder {
  private SuggestsActivity target;

  private View tvRecordView;

  private View leftIvView;

  public SuggestsActivity_ViewBinding(SuggestsActivity target) {
    // With only an activity given, its decor view is the root that all ids are looked up under.
    this(target, target.getWindow().getDecorView());
  }

  public SuggestsActivity_ViewBinding(final SuggestsActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // One lookup serves as both the field and the click source. The view is kept in tvRecordView
    // so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
    target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_FindFragment_pager, "field 'viewPager'", ViewPager.class);
    // left_iv has no field, only a click handler, so leftIvView is the sole reference kept to it.
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuggestsActivity target = this.target;
    // target is set to null below, so a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.tv_record = null;
    target.tabLayout = null;
    target.viewPager = null;

    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
