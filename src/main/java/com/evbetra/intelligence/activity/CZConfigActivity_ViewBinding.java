/*
 * Connects CZConfigActivity's annotated view fields and its onClick handler to the views under a
 * given root. The constructor looks up each required view by id and stores it in the activity's
 * field. It gives the back arrow, the pay button and both payment rows a debouncing listener that
 * forwards to the activity's onClick, and keeps those four views in its own fields. unbind undoes
 * this: it nulls the activity fields and removes the listeners. Calling it a second time throws
 * IllegalStateException.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.custom_view.TextViewDrawable;

/**
 * Holds the target until unbind, along with the clicked views, so the listeners can be detached
 * later.
 */
public class CZConfigActivity_ViewBinding implements Unbinder {
  private CZConfigActivity target;

  /**
   * The four view fields hold the clickable views in binding order: left_iv, btn_payment,
   * weixin_layout, zhifubao_layout.
   */
  private View view7f090209;

  private View view7f0900b7;

  private View view7f0904a7;

  private View view7f0904d5;

  /**
   * Binds against the window's decor view, so ids are searched across the whole activity window.
   */
  public CZConfigActivity_ViewBinding(CZConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is missing from the source or its view has another
   * type, so the layout must contain every id listed here.
   */
  public CZConfigActivity_ViewBinding(final CZConfigActivity target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tip_txt, "field 'tipTxt'", TextViewDrawable.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'tv_pay_time'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    target.czJE = Utils.findRequiredViewAsType(source, R.id.cz_je, "field 'czJE'", TextView.class);
    target.xqTxt = Utils.findRequiredViewAsType(source, R.id.xq_txt, "field 'xqTxt'", TextView.class);
    target.bhTxt = Utils.findRequiredViewAsType(source, R.id.bh_txt, "field 'bhTxt'", TextView.class);
    target.yjJE = Utils.findRequiredViewAsType(source, R.id.yj_je, "field 'yjJE'", TextView.class);
    target.sfJE = Utils.findRequiredViewAsType(source, R.id.sf_je, "field 'sfJE'", TextView.class);
    target.qianJE = Utils.findRequiredViewAsType(source, R.id.qian_JE, "field 'qianJE'", TextView.class);
    target.houJE = Utils.findRequiredViewAsType(source, R.id.hou_Je, "field 'houJE'", TextView.class);
    target.zzD = Utils.findRequiredViewAsType(source, R.id.zz_d, "field 'zzD'", TextView.class);
    target.wx_btn = Utils.findRequiredViewAsType(source, R.id.wx_btn, "field 'wx_btn'", ImageButton.class);
    target.zfb_btn = Utils.findRequiredViewAsType(source, R.id.zfb_btn, "field 'zfb_btn'", ImageButton.class);
    View view;
    // All four listeners call the same onClick, which tells the clicks apart by view id.
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach doClick.
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_payment, "method 'onClick'");
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_layout, "method 'onClick'");
    view7f0904a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhifubao_layout, "method 'onClick'");
    view7f0904d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CZConfigActivity target = this.target;
    // A cleared target means unbind already ran, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the layout even if the activity object
    // lives on.
    target.title_tv = null;
    target.tipTxt = null;
    target.tv_pay_time = null;
    target.timeLayout = null;
    target.czJE = null;
    target.xqTxt = null;
    target.bhTxt = null;
    target.yjJE = null;
    target.sfJE = null;
    target.qianJE = null;
    target.houJE = null;
    target.zzD = null;
    target.wx_btn = null;
    target.zfb_btn = null;

    // Removing each listener drops the anonymous listener's reference to the target activity.
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f0904a7.setOnClickListener(null);
    view7f0904a7 = null;
    view7f0904d5.setOnClickListener(null);
    view7f0904d5 = null;
  }
}
