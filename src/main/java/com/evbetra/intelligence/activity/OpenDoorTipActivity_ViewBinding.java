/*
 * Binds OpenDoorTipActivity's four view fields by id from a source view, checking each found
 * view's type, and clears them on unbind. The constructor taking only the activity searches its
 * window decor view. unbind nulls the target reference before the fields, so a second call throws
 * IllegalStateException.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class OpenDoorTipActivity_ViewBinding implements Unbinder {
  private OpenDoorTipActivity target;

  public OpenDoorTipActivity_ViewBinding(OpenDoorTipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenDoorTipActivity_ViewBinding(OpenDoorTipActivity target, View source) {
    this.target = target;

    // No click handlers are bound here; the activity sets the back listener itself in initEvent.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.btnList = Utils.findRequiredViewAsType(source, R.id.btn_list, "field 'btnList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    OpenDoorTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.titleTv = null;
    target.tvRecord = null;
    target.btnList = null;
  }
}
