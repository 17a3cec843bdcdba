/*
 * Binds the invite manager screen's title text, tab strip and pager from a root view into the
 * activity's fields, and routes clicks on the back view to the activity's onClick, following
 * ButterKnife's Unbinder contract. The constructor must run after the layout is set, because every
 * lookup is required and fails when its id is missing. unbind then clears the same fields and the
 * listener, once.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evbetra.intelligence.R;

public class Invite_Manager_Activity_ViewBinding implements Unbinder {
  private Invite_Manager_Activity target;

  /**
   * Kept so unbind can remove the click listener set on the back view.
   */
  private View view7f090209;

  @UiThread
  public Invite_Manager_Activity_ViewBinding(Invite_Manager_Activity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Invite_Manager_Activity_ViewBinding(final Invite_Manager_Activity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_FindFragment_title, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_FindFragment_pager, "field 'viewPager'", ViewPager.class);
    // Found as a plain View because only its click is bound, not a field.
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view7f090209 = view;
    // The debouncing listener ignores rapid repeat taps before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Invite_Manager_Activity target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.tabLayout = null;
    target.viewPager = null;

    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
