/*
 * Fills the fragment's three bound view fields by looking each id up in the source view, requiring
 * it to be present and of the declared type, and nulls them again on unbind. The constructor has
 * to run before the fragment touches those fields.
 */
package com.evbetra.intelligence.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class To_Be_ReviewedFragment_ViewBinding implements Unbinder {
  private To_Be_ReviewedFragment target;

  public To_Be_ReviewedFragment_ViewBinding(To_Be_ReviewedFragment target, View source) {
    this.target = target;

    target.reviewedXrview = Utils.findRequiredViewAsType(source, R.id.reviewed_xrview, "field 'reviewedXrview'", XRecyclerView.class);
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    target.noneMsg = Utils.findRequiredViewAsType(source, R.id.none_msg, "field 'noneMsg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    To_Be_ReviewedFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewedXrview = null;
    target.imgNo = null;
    target.noneMsg = null;
  }
}
