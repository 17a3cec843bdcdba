/*
 * Looks up WYPJActivity's title, rating bar and commit button by id, assigns them to its fields,
 * and sends debounced clicks on commit_btn and left_iv to onClick. unbind clears those fields,
 * detaches both listeners and may run only once.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.ratingbar.AndRatingBar;

public class WYPJActivity_ViewBinding implements Unbinder {
  private WYPJActivity target;

  private View commitBtnView;

  private View leftIvView;

  /**
   * Binds against the window's decor view, so the activity's layout must be set first.
   */
  public WYPJActivity_ViewBinding(WYPJActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WYPJActivity_ViewBinding(final WYPJActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.wy_ratingBar, "field 'ratingBar'", AndRatingBar.class);
    // commit_btn is both a field and a click target: it is found once, cast to Button for the
    // field, and kept in commitBtnView for unbind.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WYPJActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.ratingBar = null;
    target.commitBtn = null;

    // Detaching the listeners stops clicks from reaching onClick after unbind.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
