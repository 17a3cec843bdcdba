/*
 * Binds YSZCActivity's title_tv and my_web views to its title and myTsss fields, and sends
 * debounced clicks on left_iv to onClick; unbind clears all three and must run only once.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class YSZCActivity_ViewBinding implements Unbinder {
  private YSZCActivity target;

  private View leftIvView;

  public YSZCActivity_ViewBinding(YSZCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YSZCActivity_ViewBinding(final YSZCActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    // my_web is taken as a TextView, so the view at that id must be a TextView or binding throws
    // IllegalStateException.
    target.myTsss = Utils.findRequiredViewAsType(source, R.id.my_web, "field 'myTsss'", TextView.class);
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
    YSZCActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.myTsss = null;

    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
