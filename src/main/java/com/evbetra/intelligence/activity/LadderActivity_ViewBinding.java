/*
 * Wires LadderActivity's back button, title, device list and empty-data layout to their views, and
 * forwards back-button clicks to the activity's onClick. Here the back view is both stored in
 * left_iv and given the listener, so one lookup serves both. unbind must run only once, after
 * which the activity's view fields are null and the listener is gone.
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

public class LadderActivity_ViewBinding implements Unbinder {
  private LadderActivity target;

  private View view7f090209;

  @UiThread
  public LadderActivity_ViewBinding(LadderActivity target) {
    // Searches from the decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LadderActivity_ViewBinding(final LadderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'left_iv' and method 'onClick'");
    // Casts the view already found rather than looking it up again; a wrong widget type in the
    // layout fails here, with the field name in the message.
    target.left_iv = Utils.castView(view, R.id.left_iv, "field 'left_iv'", LinearLayout.class);
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.ladder_lsit = Utils.findRequiredViewAsType(source, R.id.ladder_lsit, "field 'ladder_lsit'", XRecyclerView.class);
    target.rtl_data = Utils.findRequiredViewAsType(source, R.id.rtl_data, "field 'rtl_data'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LadderActivity target = this.target;
    // Calling unbind twice throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_iv = null;
    target.title_tv = null;
    target.ladder_lsit = null;
    target.rtl_data = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
