/*
 * Wires the four annotated view fields of EstateManagementActivity to views looked up by id, and
 * clears them again in unbind. The one-argument constructor searches the activity's decor view,
 * while the two-argument one searches any given root. Each lookup is required and typed, so a
 * missing id or a wrong view class fails at bind time.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class EstateManagementActivity_ViewBinding implements Unbinder {
  private EstateManagementActivity target;

  public EstateManagementActivity_ViewBinding(EstateManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EstateManagementActivity_ViewBinding(EstateManagementActivity target, View source) {
    this.target = target;

    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.btnList = Utils.findRequiredViewAsType(source, R.id.btn_list, "field 'btnList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    EstateManagementActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.titleTv = null;
    target.tvRecord = null;
    target.btnList = null;
  }
}
