/*
 * Wires AddHolderActivity's view fields and click handler to its layout. The constructor looks up
 * each required view under the given root (the window's decor view by default) and assigns it to
 * the activity's package-private fields. For the six clickable views it installs a
 * DebouncingOnClickListener that forwards to onClick. unbind undoes this once, clearing the fields
 * and listeners, and a second call throws.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class AddHolderActivity_ViewBinding implements Unbinder {
  /**
   * Activity the views were bound into; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AddHolderActivity target;

  /**
   * Each clickable view is kept here so that unbind can detach its listener.
   */
  private View view7f090472;

  private View view7f0903a2;

  private View view7f0901a1;

  private View view7f090417;

  private View view7f090255;

  private View view7f090209;

  public AddHolderActivity_ViewBinding(AddHolderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddHolderActivity_ViewBinding(final AddHolderActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    // Views that need both a field and a click handler are looked up once and then cast, so the
    // field and the listener share the same View instance.
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onClick'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    view7f090472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.cardEdit = Utils.findRequiredViewAsType(source, R.id.card_edit, "field 'cardEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sex_edit, "field 'sexEdit' and method 'onClick'");
    target.sexEdit = Utils.castView(view, R.id.sex_edit, "field 'sexEdit'", EditText.class);
    view7f0903a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holtype_edit, "field 'holtypeEdit' and method 'onClick'");
    target.holtypeEdit = Utils.castView(view, R.id.holtype_edit, "field 'holtypeEdit'", EditText.class);
    view7f0901a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.bzEdit = Utils.findRequiredViewAsType(source, R.id.bz_edit, "field 'bzEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.time_edit, "field 'timeEdit' and method 'onClick'");
    target.timeEdit = Utils.castView(view, R.id.time_edit, "field 'timeEdit'", EditText.class);
    view7f090417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merber_edit, "field 'memEdit' and method 'onClick'");
    target.memEdit = Utils.castView(view, R.id.merber_edit, "field 'memEdit'", EditText.class);
    view7f090255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commitBtn'", Button.class);
    // The back arrow has no field on the activity and is kept only here for its listener.
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddHolderActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvRecord = null;
    target.nameEdit = null;
    target.cardEdit = null;
    target.sexEdit = null;
    target.holtypeEdit = null;
    target.phoneEdit = null;
    target.bzEdit = null;
    target.timeEdit = null;
    target.memEdit = null;
    target.commitBtn = null;

    // Detaching each listener drops its reference to the activity before the view reference is
    // cleared.
    view7f090472.setOnClickListener(null);
    view7f090472 = null;
    view7f0903a2.setOnClickListener(null);
    view7f0903a2 = null;
    view7f0901a1.setOnClickListener(null);
    view7f0901a1 = null;
    view7f090417.setOnClickListener(null);
    view7f090417 = null;
    view7f090255.setOnClickListener(null);
    view7f090255 = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
