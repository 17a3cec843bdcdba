/*
 * Binds LookImgActivity.imageView to the img_view view, searched under the window's decor view
 * when only the activity is given. unbind sets the field to null and throws IllegalStateException
 * if called again.
 */
package com.evbetra.intelligence.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evbetra.intelligence.R;

public class LookImgActivity_ViewBinding implements Unbinder {
  private LookImgActivity target;

  public LookImgActivity_ViewBinding(LookImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookImgActivity_ViewBinding(LookImgActivity target, View source) {
    this.target = target;

    // Throws if img_view is missing or is not a SimpleDraweeView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imageView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    LookImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
