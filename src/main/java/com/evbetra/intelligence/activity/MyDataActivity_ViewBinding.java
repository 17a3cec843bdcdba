/*
 * Wires MyDataActivity's views and click handling onto the activity. Each view is looked up by id
 * under a root view, cast to the field's type and stored on the activity. Five clickable views get
 * listeners that all forward to the single target.onClick(View). The views that carry listeners
 * are also kept in this object's own fields, so unbind() can later detach those listeners;
 * unbind() also nulls every view field on the activity and may run only once.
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

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.custom_view.CircleImageView;

public class MyDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private MyDataActivity target;

  /**
   * Views that carry click listeners, one per clickable view, kept only so unbind() can remove
   * their listeners.
   */
  private View view2131296777;

  private View view2131297188;

  private View view2131297142;

  private View view2131296915;

  @UiThread
  public MyDataActivity_ViewBinding(MyDataActivity target) {
    // The window's decor view is the search root, so any view in the activity's whole window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDataActivity_ViewBinding(final MyDataActivity target, View source) {
    this.target = target;

    View view;
    // The string is only a description used in the error raised when the id is missing, so a
    // missing required view stops binding here.
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'left_iv' and method 'onClick'");
    target.left_iv = Utils.castView(view, R.id.left_iv, "field 'left_iv'", LinearLayout.class);
    view2131296777 = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables, then passes
    // the clicked view to onClick, which must tell the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.phone_num_et = Utils.findRequiredViewAsType(source, R.id.phone_num_et, "field 'phone_num_et'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.nickTv = Utils.findRequiredViewAsType(source, R.id.nick_tv, "field 'nickTv'", TextView.class);
    target.sex_tv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sex_tv'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.mydetail_address, "field 'address_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtl_header, "field 'rtl_header' and method 'onClick'");
    target.rtl_header = Utils.castView(view, R.id.rtl_header, "field 'rtl_header'", RelativeLayout.class);
    view2131297142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topAddre = Utils.findRequiredViewAsType(source, R.id.top_add, "field 'topAddre'", TextView.class);
    target.iv_selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'iv_selected'", CircleImageView.class);
    target.mLlall = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'mLlall'", LinearLayout.class);
    // name_tv_rtl, sex_tv_rtl and nick_tv_rtl are only click targets: no activity field is set for
    // them, just the stored reference used by unbind().
    view = Utils.findRequiredView(source, R.id.name_tv_rtl, "method 'onClick'");
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_tv_rtl, "method 'onClick'");
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick_tv_rtl, "method 'onClick'");
    view2131296933 = view;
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
    MyDataActivity target = this.target;
    // A repeated unbind() throws here instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_iv = null;
    target.title_tv = null;
    target.phone_num_et = null;
    target.name_tv = null;
    target.nickTv = null;
    target.sex_tv = null;
    target.address_tv = null;
    target.rtl_header = null;
    target.topAddre = null;
    target.iv_selected = null;
    target.mLlall = null;

    // Removing the listeners drops the anonymous classes' captured reference to target, so these
    // views no longer hold the activity through them.
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
  }

  private View view2131296933;
}
