/*
 * Connects only the back image of GetOpenPasswordActivity. Its debounced click calls exitClick,
 * and no view field is stored.
 */
package com.evbetra.intelligence.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evbetra.intelligence.R;

public class GetOpenPasswordActivity$$ViewBinder<T extends com.evbetra.intelligence.activity.GetOpenPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This lookup fails if the layout has no left_iv view.
    view = finder.findRequiredView(source, R.id.left_iv, "method 'exitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitClick();
      }
    });
  }

  /**
   * Nothing needs clearing here, because bind stores no fields on the target.
   */
  @Override
  public void unbind(T target) {
  }
}
