/*
 * Connects an Add_InviteActivity to its layout. The constructor fills twelve of the activity's
 * view fields from required ids. It registers debounced click listeners on nine views, all
 * forwarding to the activity's single onClick, which must tell them apart by view id. Four of the
 * clicked views are also activity fields; the other five are held only in this binding. unbind
 * clears the fields, detaches and drops every listener, and may run only once.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class Add_InviteActivity_ViewBinding implements Unbinder {
  private Add_InviteActivity target;

  /**
   * Each viewNNN field keeps one clicked view so unbind can remove its listener; all nine are set
   * in the constructor and stay non-null until unbind.
   */
  private View view2131296569;

  private View view2131296988;

  private View view2131297026;

  private View view2131297027;

  private View view2131296777;

  private View view2131296355;

  private View view2131296982;

  private View view2131296578;

  private View view2131296579;

  @UiThread
  public Add_InviteActivity_ViewBinding(Add_InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Add_InviteActivity_ViewBinding(final Add_InviteActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The view is found once and used twice: kept untyped for the listener, and cast to ImageView
    // for the field. The description string names both uses in the error thrown when the id is
    // absent or of the wrong type.
    view = Utils.findRequiredView(source, R.id.face_img, "field 'face_img' and method 'onClick'");
    target.face_img = Utils.castView(view, R.id.face_img, "field 'face_img'", ImageView.class);
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound as fields only and get no listener.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", LinearLayout.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tip_txt, "field 'tipView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
    target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ids and field names do not match here: time_edit goes into yy_edit, and time2_edit below
    // goes into yx_edit. Both edit fields also receive clicks.
    view = Utils.findRequiredView(source, R.id.time_edit, "field 'yy_edit' and method 'onClick'");
    target.yy_edit = Utils.castView(view, R.id.time_edit, "field 'yy_edit'", EditText.class);
    view2131297026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time2_edit, "field 'yx_edit' and method 'onClick'");
    target.yx_edit = Utils.castView(view, R.id.time2_edit, "field 'yx_edit'", EditText.class);
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five input fields are bound without listeners, so the activity reads their text
    // itself.
    target.name_ecit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'name_ecit'", EditText.class);
    target.cardIdEdit = Utils.findRequiredViewAsType(source, R.id.card_id_edit, "field 'cardIdEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.yuanyinEdit = Utils.findRequiredViewAsType(source, R.id.yuanyin_edit, "field 'yuanyinEdit'", EditText.class);
    target.numberEdit = Utils.findRequiredViewAsType(source, R.id.number_edit, "field 'numberEdit'", EditText.class);
    // From here on, each view gets only a click listener and no activity field.
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onClick'");
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shared_layout, "method 'onClick'");
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rq_btn1, "method 'onClick'");
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rq_btn2, "method 'onClick'");
    view2131296579 = view;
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
    Add_InviteActivity target = this.target;
    // This guards against a second unbind: target is cleared first, so a repeat call throws
    // instead of touching freed fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.face_img = null;
    target.content_layout = null;
    target.tipView = null;
    target.tv_record = null;
    target.yy_edit = null;
    target.yx_edit = null;
    target.name_ecit = null;
    target.cardIdEdit = null;
    target.phoneEdit = null;
    target.yuanyinEdit = null;
    target.numberEdit = null;

    // Each listener is removed and its reference nulled, so neither the views nor the activity
    // stay reachable through this binding.
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
  }
}
