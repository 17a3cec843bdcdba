/*
 * Connects MessageListActivity's fields to views under a root view. It looks up left_iv, title_tv
 * and message_list and fails if any is missing. Clicks on left_iv go through a debouncing listener
 * to onClick. unbind nulls those fields, removes the click listener, and can run only once.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  private View view7f090209;

  public MessageListActivity_ViewBinding(MessageListActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'left_iv' and method 'onClick'");
    target.left_iv = Utils.castView(view, R.id.left_iv, "field 'left_iv'", LinearLayout.class);
    // left_iv is kept here so that unbind can detach its click listener.
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.news_xrview = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'news_xrview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_iv = null;
    target.title_tv = null;
    target.news_xrview = null;

    // Removing the listener stops clicks from reaching a target that has already been cleared.
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
