/*
 * Connects an AddHolderHistoryActivity to its layout. The constructor looks up three required
 * views by id and stores them in the activity's fields. It then attaches a debounced click
 * listener to the left_iv view, which forwards to the activity's onClick. unbind undoes all of
 * this once; a second call throws.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class AddHolderHistoryActivity_ViewBinding implements Unbinder {
  private AddHolderHistoryActivity target;

  private View view2131296777;

  @UiThread
  public AddHolderHistoryActivity_ViewBinding(AddHolderHistoryActivity target) {
    // All id lookups use the activity window's decor view as their root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHolderHistoryActivity_ViewBinding(final AddHolderHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.history_list = Utils.findRequiredViewAsType(source, R.id.list_history, "field 'history_list'", XRecyclerView.class);
    target.none_msg = Utils.findRequiredViewAsType(source, R.id.none_msg, "field 'none_msg'", RelativeLayout.class);
    // This view gets a listener but no activity field, so the reference is kept here for unbind to
    // detach it.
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
  @CallSuper
  public void unbind() {
    AddHolderHistoryActivity target = this.target;
    // target is nulled on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.history_list = null;
    target.none_msg = null;

    view2131296777.setOnClickListener(null);
    view2131296777 = null;
  }
}
