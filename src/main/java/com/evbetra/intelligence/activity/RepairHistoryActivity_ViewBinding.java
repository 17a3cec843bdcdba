/*
 * Binds the eleven view fields of RepairHistoryActivity by id under a source view and attaches one
 * debounced click listener on left_iv that calls the activity's onClick. left_iv has no field in
 * the activity, so the view is kept here for unbind to detach. unbind may run only once: it clears
 * the stored target first and throws on a second call.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class RepairHistoryActivity_ViewBinding implements Unbinder {
  private RepairHistoryActivity target;

  private View view7f0900e3;

  public RepairHistoryActivity_ViewBinding(RepairHistoryActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set first; any
    // missing id makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RepairHistoryActivity_ViewBinding(final RepairHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType checks the found view against the given class, so a layout change to
    // a different view type fails here rather than later.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tv_creation_time = Utils.findRequiredViewAsType(source, R.id.tv_creation_time, "field 'tv_creation_time'", TextView.class);
    target.ll_order_info = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'll_order_info'", LinearLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_location_room = Utils.findRequiredViewAsType(source, R.id.tv_location_room, "field 'tv_location_room'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_process_time = Utils.findRequiredViewAsType(source, R.id.tv_process_time, "field 'tv_process_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.rv_chat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rv_chat'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepairHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what lets the check above reject a second call.
    this.target = null;

    target.title_tv = null;
    target.tv_creation_time = null;
    target.ll_order_info = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_location_room = null;
    target.tv_type = null;
    target.tv_process_time = null;
    target.tv_content = null;
    target.rv_img = null;
    target.rv_chat = null;

    // Removing the listener stops clicks reaching the activity after unbind.
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
  }
}
