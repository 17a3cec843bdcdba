/*
 * Binds SuggestDoneFragment's two required views from the inflated root into its fields and sends
 * debounced clicks on the root to the fragment's onClick. unbind reverses both and may be called
 * only once.
 */
package com.evbetra.intelligence.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class SuggestDoneFragment_ViewBinding implements Unbinder {
  private SuggestDoneFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View viewSource;

  @UiThread
  public SuggestDoneFragment_ViewBinding(final SuggestDoneFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another view type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.reviewed_xrview, "field 'listView'", XRecyclerView.class);
    target.noneMsg = Utils.findRequiredViewAsType(source, R.id.none_msg, "field 'noneMsg'", RelativeLayout.class);
    this.viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestDoneFragment target = this.target;
    // target is cleared first, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.noneMsg = null;

    viewSource.setOnClickListener(null);
    this.viewSource = null;
  }
}
