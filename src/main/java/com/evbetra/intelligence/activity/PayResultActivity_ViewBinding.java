/*
 * Connects a PayResultActivity to its layout through ButterKnife. The constructor finds each
 * required view under a root view and casts it into the activity's fields. It also sends clicks on
 * four views, with debouncing, to the activity's single onClick(View), so that method must tell
 * them apart by view id. unbind undoes all of this. The constructor must run after the activity's
 * content view is set, because a missing id or a wrong view type makes Utils throw.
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

public class PayResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call finds null and throws IllegalStateException.
   */
  private PayResultActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View leftIvView;

  /**
   * btn_payment, fq_btn and ok_btn are held only here, since the activity has no fields for them.
   */
  private View btnPaymentView;

  private View fqBtnView;

  private View okBtnView;

  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // The window's decor view is the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    // left_iv is both a field and a click target, so it is looked up once as a plain View and then
    // cast to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'left_iv' and method 'onClick'");
    target.left_iv = Utils.castView(view, R.id.left_iv, "field 'left_iv'", LinearLayout.class);
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tipImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'tipImg'", ImageView.class);
    target.resultTip = Utils.findRequiredViewAsType(source, R.id.pay_result, "field 'resultTip'", TextView.class);
    target.yyLayout = Utils.findRequiredViewAsType(source, R.id.yy_layout, "field 'yyLayout'", LinearLayout.class);
    target.btn_layout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btn_layout'", LinearLayout.class);
    target.resultYY = Utils.findRequiredViewAsType(source, R.id.result_yy, "field 'resultYY'", TextView.class);
    target.okLayout = Utils.findRequiredViewAsType(source, R.id.btn_ok_layout, "field 'okLayout'", LinearLayout.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    // The description names only the method, since no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.btn_payment, "method 'onClick'");
    btnPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fq_btn, "method 'onClick'");
    fqBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onClick'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any repeat call fails at the check above.
    this.target = null;

    target.left_iv = null;
    target.title_tv = null;
    target.tipImg = null;
    target.resultTip = null;
    target.yyLayout = null;
    target.btn_layout = null;
    target.resultYY = null;
    target.okLayout = null;
    target.payMoney = null;

    // Removing the listeners drops the anonymous listeners' references to the activity before the
    // views are released.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    btnPaymentView.setOnClickListener(null);
    btnPaymentView = null;
    fqBtnView.setOnClickListener(null);
    fqBtnView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
