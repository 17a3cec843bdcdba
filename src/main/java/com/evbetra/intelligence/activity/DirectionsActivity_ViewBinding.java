/*
 * Binds DirectionsActivity's back, title, record text, tab bar and pager fields to views under a
 * root, and forwards back-view clicks to onClick. unbind nulls those fields and removes the
 * listener.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evbetra.intelligence.R;

public class DirectionsActivity_ViewBinding implements Unbinder {
  private DirectionsActivity target;

  /**
   * Kept so unbind can remove the back view's click listener.
   */
  private View view7f090209;

  public DirectionsActivity_ViewBinding(DirectionsActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public DirectionsActivity_ViewBinding(final DirectionsActivity target, View source) {
    this.target = target;

    View view;
    // leftIv is both a bound field and the click source, so it is found once and then type-checked
    // through castView.
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'onClick'");
    target.leftIv = Utils.castView(view, R.id.left_iv, "field 'leftIv'", LinearLayout.class);
    view7f090209 = view;
    // The debouncing listener passes the click to onClick, which finishes the activity for
    // left_iv.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each required lookup throws if the id is missing or the view does not match the field's
    // type.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.mTab_nav = Utils.findRequiredViewAsType(source, R.id.tab_nav, "field 'mTab_nav'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DirectionsActivity target = this.target;
    // Nulling target on the first call makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.title_tv = null;
    target.tvRecord = null;
    target.mTab_nav = null;
    target.pager = null;

    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
