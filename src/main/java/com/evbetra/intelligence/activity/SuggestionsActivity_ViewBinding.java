/*
 * Assigns SuggestionsActivity's six @BindView fields from a root view. It attaches debounced
 * listeners to tv_record, commit_btn and left_iv, and each one calls onClick with the clicked
 * view, matching that method's @OnClick ids. unbind nulls the fields, removes the three listeners
 * and throws if called again.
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

public class SuggestionsActivity_ViewBinding implements Unbinder {
  private SuggestionsActivity target;

  /**
   * Kept only so unbind can detach each listener; left_iv has no activity field, so leftIvView is
   * its only reference.
   */
  private View tvRecordView;

  private View commitBtnView;

  private View leftIvView;

  public SuggestionsActivity_ViewBinding(SuggestionsActivity target) {
    // The single-argument form searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionsActivity_ViewBinding(final SuggestionsActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // tv_record is both a field and a click target, so it is found once and then cast, which
    // throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
    target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group and the two edit fields are bound without listeners; SuggestionsActivity
    // reads them only when commit_btn is clicked.
    target.typeGroup = Utils.findRequiredViewAsType(source, R.id.type_group, "field 'typeGroup'", RadioGroup.class);
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.title_edit, "field 'titleEdit'", EditText.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    SuggestionsActivity target = this.target;
    // Nulling target first makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.tv_record = null;
    target.typeGroup = null;
    target.titleEdit = null;
    target.contentEdit = null;
    target.commitBtn = null;

    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
