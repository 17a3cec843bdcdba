/*
 * Connects PublicInfoActivity's annotated fields to views in its layout and routes back-icon
 * clicks to its onClick, then undoes all of that in unbind. The one-argument constructor searches
 * the window's decor view. Each lookup fails at once if the id is missing or the view has the
 * wrong type. unbind can succeed only once, and a second call throws IllegalStateException.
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

public class PublicInfoActivity_ViewBinding implements Unbinder {
  private PublicInfoActivity target;

  /**
   * Kept so unbind can detach the click listener from the back icon.
   */
  private View leftIvView;

  public PublicInfoActivity_ViewBinding(PublicInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicInfoActivity_ViewBinding(final PublicInfoActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_history, "field 'mRecyclerView'", XRecyclerView.class);
    target.msg_layout = Utils.findRequiredViewAsType(source, R.id.none_msg, "field 'msg_layout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    leftIvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublicInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.msg_layout = null;

    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
