/*
 * Looks up LifeSecendWebActivity's title, web view and progress bar by id, assigns them to the
 * activity's fields, and sends back-button clicks to its onClick. The back view is held only so
 * unbind can remove its listener. unbind clears all three fields and may be called only once.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class LifeSecendWebActivity_ViewBinding implements Unbinder {
  private LifeSecendWebActivity target;

  private View view7f090209;

  @UiThread
  public LifeSecendWebActivity_ViewBinding(LifeSecendWebActivity target) {
    // Needs the content view already set, because the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeSecendWebActivity_ViewBinding(final LifeSecendWebActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.my_web, "field 'webView'", WebView.class);
    target.pg1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
    // Required lookup: a layout without this id throws, with the "method 'onClick'" text in the
    // message.
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeSecendWebActivity target = this.target;
    // A repeated unbind fails fast because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.webView = null;
    target.pg1 = null;

    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
