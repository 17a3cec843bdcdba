/*
 * Connects Add_Invite_Success_Activity to its layout in the ButterKnife style. The constructor
 * looks up each view by id under source, stores it in the activity's package-visible fields, and
 * wires tv_record and left_iv to the activity's onClick. unbind reverses this exactly once by
 * clearing the fields and removing both click listeners.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class Add_Invite_Success_Activity_ViewBinding implements Unbinder {
  private Add_Invite_Success_Activity target;

  /**
   * These keep the two clickable views so that unbind can detach their listeners after the
   * activity fields are nulled.
   */
  private View recordView;
  private View leftIvView;

  public Add_Invite_Success_Activity_ViewBinding(Add_Invite_Success_Activity target) {
    // Uses the decor view as the lookup root, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public Add_Invite_Success_Activity_ViewBinding(final Add_Invite_Success_Activity target,
      View source) {
    this.target = target;

    View view;
    // The "required" lookups fail with an exception quoting the description string when an id is
    // absent or has the wrong type.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
    target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
    recordView = view;
    // DebouncingOnClickListener suppresses repeat clicks until the next frame, so a quick double
    // tap on the share control triggers one capture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.number1 = Utils.findRequiredViewAsType(source, R.id.number_1, "field 'number1'", TextView.class);
    target.number2 = Utils.findRequiredViewAsType(source, R.id.number_2, "field 'number2'", TextView.class);
    target.number3 = Utils.findRequiredViewAsType(source, R.id.number_3, "field 'number3'", TextView.class);
    target.number4 = Utils.findRequiredViewAsType(source, R.id.number_4, "field 'number4'", TextView.class);
    target.number5 = Utils.findRequiredViewAsType(source, R.id.number_5, "field 'number5'", TextView.class);
    target.number6 = Utils.findRequiredViewAsType(source, R.id.number_6, "field 'number6'", TextView.class);
    target.number7 = Utils.findRequiredViewAsType(source, R.id.number_7, "field 'number7'", TextView.class);
    target.number8 = Utils.findRequiredViewAsType(source, R.id.number_8, "field 'number8'", TextView.class);
    target.ivCodeCard = Utils.findRequiredViewAsType(source, R.id.ivCodeCard, "field 'ivCodeCard'", ImageView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Add_Invite_Success_Activity target = this.target;
    // A second unbind call throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.tv_record = null;
    target.number1 = null;
    target.number2 = null;
    target.number3 = null;
    target.number4 = null;
    target.number5 = null;
    target.number6 = null;
    target.number7 = null;
    target.number8 = null;
    target.ivCodeCard = null;
    target.timeTxt = null;

    // Listeners are removed through the stored views rather than the activity fields, which have
    // just been nulled.
    recordView.setOnClickListener(null);
    recordView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
