/*
 * Wires the set-sex screen's views to its activity's fields and routes both button clicks to its
 * onClick. The constructor finds each view by ID in the source view, casts it, stores it in the
 * target and keeps the button views so their listeners can be removed later. unbind must run at
 * most once: it nulls the target's view fields, detaches both click listeners and throws if called
 * a second time.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class HomeShowSetSexActivity_ViewBinding implements Unbinder {
  private HomeShowSetSexActivity target;

  private View nextBtnView;

  private View okBtnView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public HomeShowSetSexActivity_ViewBinding(HomeShowSetSexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeShowSetSexActivity_ViewBinding(final HomeShowSetSexActivity target, View source) {
    this.target = target;

    View view;
    target.sexRadioGroup = Utils.findRequiredViewAsType(source, R.id.sex_RadioGroup, "field 'sexRadioGroup'", RadioGroup.class);
    // The description string only goes into the exception that findRequiredView throws when the ID
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    // Kept so unbind can detach the listener after the target field has been nulled.
    nextBtnView = view;
    // ButterKnife's debouncing listener drops repeat clicks until a re-enable step posted on the
    // view has run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onClick'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", Button.class);
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nickInput = Utils.findRequiredViewAsType(source, R.id.nick_input, "field 'nickInput'", EditText.class);
    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tip_txt, "field 'tipTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeShowSetSexActivity target = this.target;
    // Clearing this.target before the fields makes a repeated unbind fail at the null check
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sexRadioGroup = null;
    target.nextBtn = null;
    target.okBtn = null;
    target.nickInput = null;
    target.tipTxt = null;

    // Detaching the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
