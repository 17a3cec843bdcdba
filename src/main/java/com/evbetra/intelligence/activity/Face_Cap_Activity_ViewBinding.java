/*
 * Connects a Face_Cap_Activity to the views of its layout. The constructor looks up seven views by
 * id and stores each one in a field of the activity. It also routes clicks on the cap_start button
 * and the left_iv view to the activity's onClick. Those two clickable views are kept here so that
 * unbind can detach their listeners and clear the activity's fields, after which this object
 * cannot be used again.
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
import com.evbetra.intelligence.custom_view.CircleImageView;

/**
 * 人脸采集
 */

public class Face_Cap_Activity_ViewBinding implements Unbinder {
  private Face_Cap_Activity target;

  private View view2131296465;

  private View view2131296777;

  /**
   * Uses the window's decor view as the root, so ids are searched in the whole activity window;
   * the content view must already be set.
   */
  public Face_Cap_Activity_ViewBinding(Face_Cap_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Face_Cap_Activity_ViewBinding(final Face_Cap_Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type, so a
    // layout that drops one of these views fails here, at bind time.
    target.capBtn = Utils.findRequiredViewAsType(source, R.id.cap_btn, "field 'capBtn'", ImageView.class);
    target. titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target. commit_btn = Utils.findRequiredViewAsType(source, R.id.cap_commit, "field 'commit_btn'", Button.class);
    target. mLlall = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'mLlall'", LinearLayout.class);
    target. tip_2 = Utils.findRequiredViewAsType(source, R.id.tip_txt2, "field 'tip_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cap_start, "field 'capBtn_start' and method 'onClick'");
    target. capBtn_start = Utils.castView(view, R.id.cap_start, "field 'capBtn_start'", Button.class);
    // Kept only so that unbind can remove this listener.
    view2131296465 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target. faceImg = Utils.findRequiredViewAsType(source, R.id.face_img, "field 'faceImg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Face_Cap_Activity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target. capBtn = null;
    target. titleTv = null;
    target. commit_btn = null;
    target. mLlall = null;
    target. tip_2 = null;
    target. capBtn_start = null;
    target. faceImg = null;

    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
  }
}
