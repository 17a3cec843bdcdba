/*
 * Connects DetailsActivity's views using ButterKnife. The bind method looks up the back image, the
 * title text and the list by id, then stores each one in the target's package-visible fields. It
 * also sends debounced clicks on the back image to target.onClick. The unbind method clears those
 * same fields.
 */
package com.evbetra.intelligence.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evbetra.intelligence.R;

public class DetailsActivity$$ViewBinder<T extends com.evbetra.intelligence.activity.DetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id, so the layout must declare
    // left_iv.
    view = finder.findRequiredView(source, R.id.left_iv, "field 'left_iv' and method 'onClick'");
    target.left_iv = finder.castView(view, R.id.left_iv, "field 'left_iv'");
    // The listener is added before the view variable is reused for the next lookup, so it attaches
    // to left_iv.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.details_xr, "field 'details_xr'");
    target.details_xr = finder.castView(view, R.id.details_xr, "field 'details_xr'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all three fields drops the activity's references to its views once they are
    // unbound.
    target.left_iv = null;
    target.title_tv = null;
    target.details_xr = null;
  }
}
