/*
 * Binds the views of a SharedFriendActivity layout to the activity's fields, and sends clicks on
 * the back view and the record view to the activity's onClick. The constructor looks up each view
 * in a source view and casts it to the field's type. It keeps the two clickable views in fields so
 * that unbind can detach their listeners. unbind may run only once per binding, because it clears
 * the target and a second call throws.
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

public class SharedFriendActivity_ViewBinding implements Unbinder {
  private SharedFriendActivity target;

  private View view7f090209;

  private View view7f090472;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public SharedFriendActivity_ViewBinding(SharedFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SharedFriendActivity_ViewBinding(final SharedFriendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'left_iv' and method 'onClick'");
    target.left_iv = Utils.castView(view, R.id.left_iv, "field 'left_iv'", LinearLayout.class);
    view7f090209 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled, then passes the clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.sharedImg = Utils.findRequiredViewAsType(source, R.id.shared_img, "field 'sharedImg'", ImageView.class);
    // The view with id tv_record is stored in the activity field tv_right; the description string
    // only appears in the error message if lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_record, "field 'tv_right'", TextView.class);
    view7f090472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SharedFriendActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at once instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_iv = null;
    target.title_tv = null;
    target.sharedImg = null;
    target.tv_right = null;

    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f090472.setOnClickListener(null);
    view7f090472 = null;
  }
}
