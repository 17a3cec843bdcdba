/*
 * Binds CommunityActivity's title and back views and attaches one debounced listener each to the
 * back, digital control and ladder control views. All three listeners call the activity's onClick.
 * Each clicked view is kept in its own view7f field so unbind can detach its listener.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class CommunityActivity_ViewBinding implements Unbinder {
  private CommunityActivity target;

  private View view7f090209;

  private View view7f090375;

  private View view7f090377;

  public CommunityActivity_ViewBinding(CommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id throws with the quoted description, so the layout must contain all four views.
   */
  public CommunityActivity_ViewBinding(final CommunityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'left_iv' and method 'onClick'");
    target.left_iv = Utils.castView(view, R.id.left_iv, "field 'left_iv'", LinearLayout.class);
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The control rows have no fields in the activity. They are looked up only to receive a
    // listener.
    view = Utils.findRequiredView(source, R.id.rtl_digtal_control, "method 'onClick'");
    view7f090375 = view;
    // Each listener passes on the clicked view, so onClick's switch on its id decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtl_ladder_control, "method 'onClick'");
    view7f090377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityActivity target = this.target;
    // unbind may run once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_iv = null;
    target.title_tv = null;

    // Removing the three listeners drops the references to the activity that they capture through
    // target.
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f090375.setOnClickListener(null);
    view7f090375 = null;
    view7f090377.setOnClickListener(null);
    view7f090377 = null;
  }
}
