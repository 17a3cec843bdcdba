/*
 * Binds FeedBackActivity's title, submit button and text box by id, and sends clicks on submit_btn
 * and left_iv to its onClick. Unbind undoes this once: it removes both listeners and clears the
 * three fields.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

/**
 * 意见反馈
 */

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view2131297251;

  private View view2131296777;

  /**
   * Searches the whole decor view of the activity window, so the content view must already be set.
   */
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target. title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // One lookup serves both the submit field and its click listener; it throws if the id is
    // missing, and castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit' and method 'onClick'");
    target. submit = Utils.castView(view, R.id.submit_btn, "field 'submit'", Button.class);
    view2131297251 = view;
    // Clicks pass through a debouncing listener, so a rapid second tap is dropped instead of
    // clearing the box twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target. feedEdit = Utils.findRequiredViewAsType(source, R.id.feed_edit, "field 'feedEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target. title_tv = null;
    target. submit = null;
    target. feedEdit = null;

    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
  }
}
