/*
 * Binds HelpImgActivity's back view, title and help image by id, and routes clicks on the back
 * view to its onClick. Unbind detaches that listener, clears the three fields, and throws if it is
 * called again.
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

/**
 * 帮助
 */

public class HelpImgActivity_ViewBinding implements Unbinder {
  private HelpImgActivity target;

  private View view2131296777;

  /**
   * Searches the whole window decor view, so the content view must already be set.
   */
  public HelpImgActivity_ViewBinding(HelpImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpImgActivity_ViewBinding(final HelpImgActivity target, View source) {
    this.target = target;

    View view;
    // The same lookup fills left_iv and receives the click listener; it throws if the id is
    // missing, and castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'left_iv' and method 'onClick'");
    target. left_iv = Utils.castView(view, R.id.left_iv, "field 'left_iv'", LinearLayout.class);
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target. title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target. helpImg = Utils.findRequiredViewAsType(source, R.id.help_img, "field 'helpImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    HelpImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target. left_iv = null;
    target. title_tv = null;
    target. helpImg = null;

    view2131296777.setOnClickListener(null);
    view2131296777 = null;
  }
}
