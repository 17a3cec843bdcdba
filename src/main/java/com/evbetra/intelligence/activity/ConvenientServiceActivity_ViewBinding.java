/*
 * Connects ConvenientServiceActivity's bound view fields and its onClick handler to the views
 * under a root view, and undoes all of this in unbind.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.utils_view.ImageViewPlus;

public class ConvenientServiceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ConvenientServiceActivity target;

  /**
   * The back and call views are kept so unbind can detach their click listeners.
   */
  private View view7f090209;

  private View view7f0900c7;

  public ConvenientServiceActivity_ViewBinding(ConvenientServiceActivity target) {
    // With only the activity given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ConvenientServiceActivity_ViewBinding(final ConvenientServiceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing or the view has the wrong type, with
    // the quoted field name in the message.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.headIV = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIV'", ImageViewPlus.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
    target.phTV = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phTV'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.mj_list, "field 'xRecyclerView'", XRecyclerView.class);
    target.lxTxt = Utils.findRequiredViewAsType(source, R.id.lx_txt, "field 'lxTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view7f090209 = view;
    // Both click views route through one DebouncingOnClickListener per view into the activity's
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_tv, "method 'onClick'");
    view7f0900c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConvenientServiceActivity target = this.target;
    // A second unbind call fails here instead of touching released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.headIV = null;
    target.nameTV = null;
    target.phTV = null;
    target.xRecyclerView = null;
    target.lxTxt = null;

    // Removing the listeners stops them from calling into the activity after it is released.
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
  }
}
