/*
 * Binds the tip screen's pager, close button, dot row and layout to the activity's fields and
 * forwards close-button clicks to onClick. The close button's view is kept so unbind can detach
 * its listener after nulling the four fields. A second unbind throws IllegalStateException.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class HomeShowTipActivity_ViewBinding implements Unbinder {
  private HomeShowTipActivity target;

  private View closeBtnView;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public HomeShowTipActivity_ViewBinding(HomeShowTipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeShowTipActivity_ViewBinding(final HomeShowTipActivity target, View source) {
    this.target = target;

    View view;
    target.mVpage = Utils.findRequiredViewAsType(source, R.id.vp_ad, "field 'mVpage'", ViewPager.class);
    // The close button is both a bound field and a click source, hence the combined description
    // used in the not-found error.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'clseBtn' and method 'onClick'");
    target.clseBtn = Utils.castView(view, R.id.close_btn, "field 'clseBtn'", ImageView.class);
    closeBtnView = view;
    // The debouncing listener lets only the first of several rapid clicks through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutPoint = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'mLayoutPoint'", LinearLayout.class);
    target.layoutB = Utils.findRequiredViewAsType(source, R.id.layout_b, "field 'layoutB'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeShowTipActivity target = this.target;
    // Nulling the target first turns any later unbind into an immediate exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpage = null;
    target.clseBtn = null;
    target.mLayoutPoint = null;
    target.layoutB = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
