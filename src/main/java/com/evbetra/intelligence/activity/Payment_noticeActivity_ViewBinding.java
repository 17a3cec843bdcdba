/*
 * Fills Payment_noticeActivity's back button, title, list and empty-state fields from a root view,
 * and sends debounced left_iv clicks to the activity's onClick. A missing id or a mismatched type
 * makes the constructor throw. unbind nulls the fields and detaches the listener, and a second
 * call throws IllegalStateException because target is cleared first.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class Payment_noticeActivity_ViewBinding implements Unbinder {
  private Payment_noticeActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View leftIvView;

  public Payment_noticeActivity_ViewBinding(Payment_noticeActivity target) {
    // The decor view is the root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public Payment_noticeActivity_ViewBinding(final Payment_noticeActivity target, View source) {
    this.target = target;

    View view;
    // left_iv is found once as a View and serves both the field and the click target; the
    // description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'left_iv' and method 'onClick'");
    target.left_iv = Utils.castView(view, R.id.left_iv, "field 'left_iv'", LinearLayout.class);
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", XRecyclerView.class);
    target.msg_layout = Utils.findRequiredViewAsType(source, R.id.none_msg, "field 'msg_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Payment_noticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_iv = null;
    target.title_tv = null;
    target.listView = null;
    target.msg_layout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
