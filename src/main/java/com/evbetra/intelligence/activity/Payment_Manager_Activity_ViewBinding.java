/*
 * Fills Payment_Manager_Activity's title, tab strip and pager fields from a root view, and sends
 * debounced left_iv clicks to the activity's onClick. A missing id or a mismatched view type makes
 * the constructor throw. unbind clears the three fields and the listener, and a second call throws
 * IllegalStateException.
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

public class Payment_Manager_Activity_ViewBinding implements Unbinder {
  private Payment_Manager_Activity target;

  /**
   * Held only so unbind can remove the listener, since the activity has no field for left_iv.
   */
  private View leftIvView;

  public Payment_Manager_Activity_ViewBinding(Payment_Manager_Activity target) {
    // The decor view is the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public Payment_Manager_Activity_ViewBinding(final Payment_Manager_Activity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_FindFragment_title, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_FindFragment_pager, "field 'viewPager'", ViewPager.class);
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
    Payment_Manager_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat unbind fails at the check above.
    this.target = null;

    target.title_tv = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
