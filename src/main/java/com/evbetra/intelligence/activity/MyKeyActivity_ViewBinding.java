/*
 * Fills MyKeyActivity's left_iv and title_tv from the layout and sends left_iv clicks, with the
 * clicked view, to onClick. unbind nulls both fields, removes the listener and throws if run
 * twice.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

/**
 * Binds the back icon and the title; a back tap goes to onClick.
 */
public class MyKeyActivity_ViewBinding implements Unbinder {
  private MyKeyActivity target;

  private View view7f09046f;

  public MyKeyActivity_ViewBinding(MyKeyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyKeyActivity_ViewBinding(final MyKeyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'left_iv' and method 'onClick'");
    // castView throws if left_iv exists but is not an ImageView, so the layout must keep that
    // type.
    target.left_iv = Utils.castView(view, R.id.left_iv, "field 'left_iv'", ImageView.class);
    view7f09046f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyKeyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_iv = null;
    target.title_tv = null;

    // Removing the listener means the view no longer refers to the activity through that listener.
    view7f09046f.setOnClickListener(null);
    view7f09046f = null;
  }
}
