/*
 * Binds the notice-detail screen's seven views to the activity's fields and sends taps on the back
 * area to onClick. Only the back area gets a listener; the other six views are just located and
 * cast. unbind nulls all seven fields, detaches that one listener and throws if called twice.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class InfoDetailActivity_ViewBinding implements Unbinder {
  private InfoDetailActivity target;

  private View leftIvView;

  /**
   * Takes the window's decor view as the root for the lookups, so the layout must already be
   * inflated.
   */
  public InfoDetailActivity_ViewBinding(InfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfoDetailActivity_ViewBinding(final InfoDetailActivity target, View source) {
    this.target = target;

    View view;
    // left_iv is both a bound field and a click source, so it is found once, cast and then given
    // the listener.
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'left_iv' and method 'onClick'");
    target.left_iv = Utils.castView(view, R.id.left_iv, "field 'left_iv'", LinearLayout.class);
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws IllegalStateException when the ID is missing or the view is of
    // another class, so the layout must supply each of these IDs.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.info_img = Utils.findRequiredViewAsType(source, R.id.info_img, "field 'info_img'", ImageView.class);
    target.inTitle = Utils.findRequiredViewAsType(source, R.id.infotitle_tv, "field 'inTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoDetailActivity target = this.target;
    // A second call finds target already null and fails here before anything else runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_iv = null;
    target.title_tv = null;
    target.tvRecord = null;
    target.contentTv = null;
    target.timeTv = null;
    target.info_img = null;
    target.inTitle = null;

    // Removes the debouncing listener, which holds the activity through its reference to target.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
