/*
 * Connects CZActivity's fields and click handlers to its views. The constructor finds each
 * required view by id in the source view and assigns it to the matching activity field. It also
 * routes clicks on tv_record, left_iv and img_no to the activity's onClick through debouncing
 * listeners. The one-argument constructor uses the window's decor view as the source. unbind
 * clears these fields and listeners and works only once.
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

public class CZActivity_ViewBinding implements Unbinder {
  private CZActivity target;

  /**
   * Kept so that unbind can detach the click listeners set on these views.
   */
  private View tvRecordView;
  private View leftIvView;
  private View imgNoView;

  public CZActivity_ViewBinding(CZActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CZActivity_ViewBinding(final CZActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // tv_record is both a field and a click target, so it is looked up once and reused for the
    // cast and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onClick'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tableLayout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_no, "method 'onClick'");
    imgNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CZActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind call throw at the check above.
    this.target = null;

    target.title_tv = null;
    target.tvRecord = null;
    target.tableLayout = null;
    target.view_pager = null;

    // Removing the listeners stops later clicks from reaching the activity.
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    imgNoView.setOnClickListener(null);
    imgNoView = null;
  }
}
