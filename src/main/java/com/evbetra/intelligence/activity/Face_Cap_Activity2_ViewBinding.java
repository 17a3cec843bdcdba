/*
 * Connects Face_Cap_Activity2's annotated view fields to views found under a root view and routes
 * the back icon's clicks to the activity's onClick. unbind later clears those references. The
 * one-argument constructor uses the activity window's decor view as the root.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class Face_Cap_Activity2_ViewBinding implements Unbinder {
  private Face_Cap_Activity2 target;

  private View leftIvView;

  public Face_Cap_Activity2_ViewBinding(Face_Cap_Activity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public Face_Cap_Activity2_ViewBinding(final Face_Cap_Activity2 target, View source) {
    this.target = target;

    View view;
    // Each lookup requires a view with that id and type under source; the description string names
    // the field in the error raised when it is absent.
    target.capBtn = Utils.findRequiredViewAsType(source, R.id.cap_btn, "field 'capBtn'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.resetImg = Utils.findRequiredViewAsType(source, R.id.reset_cap, "field 'resetImg'", ImageView.class);
    target.commit_btn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commit_btn'", Button.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tip_txt, "field 'tipView'", TextView.class);
    target.mLlall = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'mLlall'", LinearLayout.class);
    target.tip_2 = Utils.findRequiredViewAsType(source, R.id.tip_txt2, "field 'tip_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    leftIvView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Face_Cap_Activity2 target = this.target;
    // target is nulled on the first call, so a second unbind throws; after that the fields and the
    // back icon's listener are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.capBtn = null;
    target.titleTv = null;
    target.resetImg = null;
    target.commit_btn = null;
    target.tipView = null;
    target.mLlall = null;
    target.tip_2 = null;

    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
