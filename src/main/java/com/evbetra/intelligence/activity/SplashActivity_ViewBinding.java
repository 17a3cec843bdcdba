/*
 * Binds the splash layout's version text to SplashActivity.version_txt, and nulls it on unbind. A
 * second unbind throws because the target has already been cleared.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.version_txt = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'version_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version_txt = null;
  }
}
