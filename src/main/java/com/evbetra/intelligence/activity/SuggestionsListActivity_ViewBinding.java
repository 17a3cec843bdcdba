/*
 * Binds the list activity's three fields to views in its layout and routes back-button clicks to
 * target.onClick through a debouncing listener. Lookups fail at once, naming the quoted field, if
 * an id is missing or of the wrong type. unbind clears the fields and the listener, and throws if
 * called a second time.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class SuggestionsListActivity_ViewBinding implements Unbinder {
  private SuggestionsListActivity target;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view7f090209;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public SuggestionsListActivity_ViewBinding(SuggestionsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionsListActivity_ViewBinding(final SuggestionsListActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", XRecyclerView.class);
    target.msg_layout = Utils.findRequiredViewAsType(source, R.id.none_msg, "field 'msg_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuggestionsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.listView = null;
    target.msg_layout = null;

    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
