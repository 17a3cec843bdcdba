/*
 * Looks up the activity's views by id in a source view, stores them in the activity's fields, and
 * hooks left_iv and btnTimePicker to OnClick through debounced listeners. The constructor does
 * every lookup at once, so the layout must already be set, and unbind then undoes this exactly
 * once.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

/**
 * Binds the code, countdown and progress views; btnTimePicker and left_iv clicks go to OnClick.
 */
public class TemPoraryOpenCodeActivity_ViewBinding implements Unbinder {
  private TemPoraryOpenCodeActivity target;

  private View view7f09052e;

  private View view7f09046f;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public TemPoraryOpenCodeActivity_ViewBinding(TemPoraryOpenCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TemPoraryOpenCodeActivity_ViewBinding(final TemPoraryOpenCodeActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.timeTip = Utils.findRequiredViewAsType(source, R.id.time_tip, "field 'timeTip'", TextView.class);
    // ivCodeCard is bound as a TextView, so the view at that id must be a TextView or the typed
    // lookup throws.
    target.ivCodeCard = Utils.findRequiredViewAsType(source, R.id.ivCodeCard, "field 'ivCodeCard'", TextView.class);
    target.timeYxTxt = Utils.findRequiredViewAsType(source, R.id.time_yx_txt, "field 'timeYxTxt'", TextView.class);
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    // btnTimePicker gets no field; view7f09052e keeps it only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnTimePicker, "method 'OnClick'");
    view7f09052e = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'OnClick'");
    view7f09046f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TemPoraryOpenCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.timeTip = null;
    target.ivCodeCard = null;
    target.timeYxTxt = null;
    target.pb_loading = null;

    // Removing the listeners stops late clicks from reaching an activity whose fields are now
    // null.
    view7f09052e.setOnClickListener(null);
    view7f09052e = null;
    view7f09046f.setOnClickListener(null);
    view7f09046f = null;
  }
}
