/*
 * Binds the ten view fields of EvaluateInfoActivity by id and forwards clicks on left_iv to its
 * onClick. Each lookup uses findRequiredViewAsType, which finds the view under source and casts it
 * to the given class, so a missing id or wrong type fails while binding. unbind nulls every field
 * and removes the click listener, and may run only once per binding.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.ratingbar.AndRatingBar;

public class EvaluateInfoActivity_ViewBinding implements Unbinder {
  private EvaluateInfoActivity target;

  /**
   * Held only so unbind can reach the left_iv view and clear its listener.
   */
  private View view7f090209;

  /**
   * Uses the activity's decor view as root, so ids are searched across the whole window.
   */
  public EvaluateInfoActivity_ViewBinding(EvaluateInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateInfoActivity_ViewBinding(final EvaluateInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tv_evaluate_type = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_type, "field 'tv_evaluate_type'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_order_info = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tv_order_info'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_eva_timeout = Utils.findRequiredViewAsType(source, R.id.tv_eva_timeout, "field 'tv_eva_timeout'", TextView.class);
    target.ll_eva = Utils.findRequiredViewAsType(source, R.id.ll_eva, "field 'll_eva'", LinearLayout.class);
    target.rb_star = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rb_star'", AndRatingBar.class);
    target.tv_evaluate_grade = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_grade, "field 'tv_evaluate_grade'", TextView.class);
    target.tv_eva_content = Utils.findRequiredViewAsType(source, R.id.tv_eva_content, "field 'tv_eva_content'", TextView.class);
    // left_iv is looked up as a plain View, since only its click is bound and no field receives
    // it.
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick checks the id itself, so passing the clicked view through is
        // enough.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateInfoActivity target = this.target;
    // Calling unbind a second time throws; the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.tv_evaluate_type = null;
    target.tv_status = null;
    target.tv_order_info = null;
    target.tv_order_time = null;
    target.tv_eva_timeout = null;
    target.ll_eva = null;
    target.rb_star = null;
    target.tv_evaluate_grade = null;
    target.tv_eva_content = null;

    // Removing the listener breaks the link from the view back to the activity.
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
