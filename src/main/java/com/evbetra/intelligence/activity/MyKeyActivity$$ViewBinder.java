/*
 * Connects MyKeyActivity's views using ButterKnife. The back image and the title text are stored
 * in the target's fields, and debounced clicks on the back image go to target.onClick. When unbind
 * runs, it sets both fields back to null.
 */
package com.evbetra.intelligence.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evbetra.intelligence.R;

public class MyKeyActivity$$ViewBinder<T extends com.evbetra.intelligence.activity.MyKeyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails if left_iv is missing, and the message names both the field and the method
    // that need it.
    view = finder.findRequiredView(source, R.id.left_iv, "field 'left_iv' and method 'onClick'");
    target.left_iv = finder.castView(view, R.id.left_iv, "field 'left_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title view is only stored here and gets no listener.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
  }

  @Override
  public void unbind(T target) {
    // Setting these to null drops the activity's view references after unbinding.
    target.left_iv = null;
    target.title_tv = null;
  }
}
