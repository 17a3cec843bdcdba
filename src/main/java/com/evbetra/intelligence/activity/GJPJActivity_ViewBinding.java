/*
 * Binds GJPJActivity's title, commit button, rating group and its three radio buttons by id, and
 * routes clicks on commit_btn and left_iv to the activity's onClick. The two click targets are
 * held in fields so that unbind can detach their listeners. Unbind also sets the six view fields
 * to null, and it can run only once.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class GJPJActivity_ViewBinding implements Unbinder {
  private GJPJActivity target;

  private View view2131296512;

  private View view2131296777;

  /**
   * Uses the activity window's decor view as the search root, so the content view must already be
   * set.
   */
  public GJPJActivity_ViewBinding(GJPJActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GJPJActivity_ViewBinding(final GJPJActivity target, View source) {
    this.target = target;

    View view;
    target. title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // Throws at bind time if commit_btn is missing, and castView throws if that view is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onClick'");
    target. commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    view2131296512 = view;
    // Debouncing drops a tap that arrives before the previous click is handled, so a double tap
    // does not post the same rating twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The group's checked-change listener is not set here; the activity adds it in initEvent.
    target. manyiduGroup = Utils.findRequiredViewAsType(source, R.id.manyidu_group, "field 'manyiduGroup'", RadioGroup.class);
    target. bumanyiRB = Utils.findRequiredViewAsType(source, R.id.bumanyi_tb, "field 'bumanyiRB'", RadioButton.class);
    target. yibanRB = Utils.findRequiredViewAsType(source, R.id.yiban_tb, "field 'yibanRB'", RadioButton.class);
    target. manyiRB = Utils.findRequiredViewAsType(source, R.id.manyi_tb, "field 'manyiRB'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GJPJActivity target = this.target;
    // Guards against a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target. title_tv = null;
    target. commitBtn = null;
    target. manyiduGroup = null;
    target. bumanyiRB = null;
    target. yibanRB = null;
    target. manyiRB = null;

    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
  }
}
