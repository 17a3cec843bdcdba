/*
 * Binds NewsActivity's four view fields to views found under a root view. Clicks on left_iv, the
 * only clickable view, are routed to the activity's onClick(View) through a debouncing listener.
 * unbind(), allowed only once, nulls those fields and removes the listener, so the view no longer
 * refers to the activity.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class NewsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated call is caught.
   */
  private NewsActivity target;

  private View view2131296777;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    // The root is the window's decor view, so the lookup covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    // left_iv is both a field and a click target, so it is found once, cast, and kept in
    // view2131296777 for unbind().
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'left_iv' and method 'onClick'");
    target.left_iv = Utils.castView(view, R.id.left_iv, "field 'left_iv'", LinearLayout.class);
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.news_xrview = Utils.findRequiredViewAsType(source, R.id.news_xrview, "field 'news_xrview'", XRecyclerView.class);
    // The view with id none_msg is stored in the field msg_layout. The description string names
    // the field in the error raised when the view is missing.
    target.msg_layout = Utils.findRequiredViewAsType(source, R.id.none_msg, "field 'msg_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_iv = null;
    target.title_tv = null;
    target.news_xrview = null;
    target.msg_layout = null;

    // Removes the listener after the fields are nulled, dropping its captured reference to target.
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
  }
}
