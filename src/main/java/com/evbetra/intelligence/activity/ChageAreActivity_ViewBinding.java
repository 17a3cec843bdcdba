/*
 * Binds ChageAreActivity's annotated fields to views in its layout and routes close button clicks
 * to its onClick. unbind undoes both.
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

public class ChageAreActivity_ViewBinding implements Unbinder {
  private ChageAreActivity target;

  private View view7f0900fb;

  public ChageAreActivity_ViewBinding(ChageAreActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChageAreActivity_ViewBinding(final ChageAreActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing or the view has another type, naming the
    // field in the message.
    target.mVpage = Utils.findRequiredViewAsType(source, R.id.vp_ad, "field 'mVpage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'clseBtn' and method 'onClick'");
    target.clseBtn = Utils.castView(view, R.id.close_btn, "field 'clseBtn'", ImageView.class);
    view7f0900fb = view;
    // The debouncing listener drops clicks that arrive right after a previous one, so a quick
    // burst of taps runs onClick once.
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
    ChageAreActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpage = null;
    target.clseBtn = null;
    target.mLayoutPoint = null;
    target.layoutB = null;

    // The close view is kept in view7f0900fb so its listener, which holds the activity through
    // target, can be detached here.
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
  }
}
