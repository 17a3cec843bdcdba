/*
 * Connects SettingsActivity to its layout: the constructor looks up five views into the activity's
 * fields and attaches a debouncing click listener to ten views, each forwarding to
 * SettingsActivity.onClick. Every clickable view is kept in its own field so unbind can detach its
 * listener later. unbind clears the activity's fields and those listeners once; a second call
 * throws IllegalStateException because target is already null.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a repeated unbind is detected.
   */
  private SettingsActivity target;

  /**
   * This and the following nine fields each hold one clickable view so unbind can remove its
   * listener.
   */
  private View view2131296777;

  private View view2131296830;

  private View view2131297423;

  private View view2131296992;

  private View view2131297180;

  private View view2131297179;

  private View view2131296945;

  private View view2131296503;

  private View view2131297450;

  private View view2131297494;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.cache_Size = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cache_Size'", TextView.class);
    target.ly_Switch = Utils.findRequiredViewAsType(source, R.id.lanya_switch, "field 'ly_Switch'", Switch.class);
    target.setHost = Utils.findRequiredViewAsType(source, R.id.set_wifi, "field 'setHost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view2131296777 = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, then
    // hands the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_btn, "method 'onClick'");
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_layout, "method 'onClick'");
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_reset_tv, "method 'onClick'");
    view2131296992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_ovi, "method 'onClick'");
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_out_start, "method 'onClick'");
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.notific_setting, "method 'onClick'");
    view2131296945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache, "method 'onClick'");
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wifi_layout, "method 'onClick'");
    view2131297450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuxiao_layout, "method 'onClick'");
    view2131297494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local before the field is nulled, so the rest of unbind can still reach the
    // activity.
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity's views be collected after unbinding.
    target.title_tv = null;
    target.version = null;
    target.cache_Size = null;
    target.ly_Switch = null;
    target.setHost = null;

    // Each listener is detached before its field is cleared, so the views no longer call back into
    // the activity.
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131296992.setOnClickListener(null);
    view2131296992 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131297450.setOnClickListener(null);
    view2131297450 = null;
    view2131297494.setOnClickListener(null);
    view2131297494 = null;
  }
}
