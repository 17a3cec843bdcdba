/*
 * Binds MyHouseActivity's fields to views found under a root view. Clicks on left_iv and tv_record
 * are routed to the activity's onClick(View), matching the ids in its @OnClick. The two clickable
 * views are also kept here, so unbind(), allowed only once, can null the activity's view fields
 * and then detach their listeners.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class MyHouseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks bindings already released.
   */
  private MyHouseActivity target;

  private View view2131296777;

  private View view2131297394;

  @UiThread
  public MyHouseActivity_ViewBinding(MyHouseActivity target) {
    // Searches from the window's decor view, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHouseActivity_ViewBinding(final MyHouseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'left_iv' and method 'onClick'");
    target.left_iv = Utils.castView(view, R.id.left_iv, "field 'left_iv'", LinearLayout.class);
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.xr_ListView = Utils.findRequiredViewAsType(source, R.id.xr_house, "field 'xr_ListView'", XRecyclerView.class);
    // The view with id tv_record is stored in the field right_tv, so the id and field name differ.
    // The description string names the field in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'right_tv' and method 'onClick'");
    target.right_tv = Utils.castView(view, R.id.tv_record, "field 'right_tv'", TextView.class);
    view2131297394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rtl_none_data = Utils.findRequiredViewAsType(source, R.id.rtl_none_data, "field 'rtl_none_data'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHouseActivity target = this.target;
    // A second unbind() call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_iv = null;
    target.title_tv = null;
    target.xr_ListView = null;
    target.right_tv = null;
    target.rtl_none_data = null;

    // Removing the listeners ends their hold on target, which each anonymous class captured from
    // the final constructor parameter.
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
  }
}
