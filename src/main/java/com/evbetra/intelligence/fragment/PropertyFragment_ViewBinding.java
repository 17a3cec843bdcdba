/*
 * Wires a PropertyFragment to the views of its layout. The constructor looks up each view under
 * the given source view and stores it in the fragment's fields. It also routes clicks from seven
 * views to the fragment's single onClick(View). Each clickable view is kept in a private field of
 * this object so that unbind can detach its listener later. unbind reverses this work by clearing
 * the fragment's view fields and the listeners, and a second call throws.
 */
package com.evbetra.intelligence.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.ratingbar.AndRatingBar;
import com.evbetra.intelligence.utils_view.ImageViewPlus;

public class PropertyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private PropertyFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the other six View fields
   * below do the same for their views.
   */
  private View view7f09028b;

  private View view7f0904b4;

  private View view7f09018c;

  private View view7f090241;

  private View view7f0904b2;

  private View view7f090443;

  private View view7f090437;

  public PropertyFragment_ViewBinding(final PropertyFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent under source or the view has another type,
    // with the quoted text naming the field in the message, so a layout change fails here rather
    // than as a later null dereference.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tip_txt = Utils.findRequiredViewAsType(source, R.id.tip_txt, "field 'tip_txt'", TextView.class);
    target.pj_f = Utils.findRequiredViewAsType(source, R.id.pj_f, "field 'pj_f'", FrameLayout.class);
    target.myRatingBar = Utils.findRequiredViewAsType(source, R.id.my_ratingBar, "field 'myRatingBar'", AndRatingBar.class);
    // This view is looked up twice: here only for its click listener, and again further down to
    // fill the sfTv field.
    view = Utils.findRequiredView(source, R.id.sf_tv, "method 'onClick'");
    view7f09028b = view;
    // The debouncing listener drops a click that arrives right after an accepted one, so a fast
    // double tap reaches onClick once; the handler is passed the clicked view, which lets the
    // fragment tell the seven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.manyiduR = Utils.findRequiredViewAsType(source, R.id.manyidu_group, "field 'manyiduR'", RadioGroup.class);
    target.headView1 = Utils.findRequiredViewAsType(source, R.id.head_iv1, "field 'headView1'", ImageViewPlus.class);
    target.headView2 = Utils.findRequiredViewAsType(source, R.id.bottom_head, "field 'headView2'", ImageViewPlus.class);
    target.stNameTv = Utils.findRequiredViewAsType(source, R.id.st_name_tv, "field 'stNameTv'", TextView.class);
    target.stNameTv2 = Utils.findRequiredViewAsType(source, R.id.bottom_name, "field 'stNameTv2'", TextView.class);
    target.sfTv = Utils.findRequiredViewAsType(source, R.id.sf_tv, "field 'sfTv'", TextView.class);
    target.wypjTip = Utils.findRequiredViewAsType(source, R.id.wypj_tip, "field 'wypjTip'", TextView.class);
    target.gjpj_tip = Utils.findRequiredViewAsType(source, R.id.gjpj_tip, "field 'gjpj_tip'", TextView.class);
    target.bumanyiRB = Utils.findRequiredViewAsType(source, R.id.bumanyi_tb, "field 'bumanyiRB'", RadioButton.class);
    target.yibanRB = Utils.findRequiredViewAsType(source, R.id.yiban_tb, "field 'yibanRB'", RadioButton.class);
    target.manyiRB = Utils.findRequiredViewAsType(source, R.id.manyi_tb, "field 'manyiRB'", RadioButton.class);
    target.onePB = Utils.findRequiredViewAsType(source, R.id.one_pb, "field 'onePB'", ProgressBar.class);
    target.twoPB = Utils.findRequiredViewAsType(source, R.id.two_pb, "field 'twoPB'", ProgressBar.class);
    target.threePB = Utils.findRequiredViewAsType(source, R.id.three_pb, "field 'threePB'", ProgressBar.class);
    target.fourPB = Utils.findRequiredViewAsType(source, R.id.four_pb, "field 'fourPB'", ProgressBar.class);
    target.fivePB = Utils.findRequiredViewAsType(source, R.id.five_pb, "field 'fivePB'", ProgressBar.class);
    target.averageTv = Utils.findRequiredViewAsType(source, R.id.average_tv, "field 'averageTv'", TextView.class);
    // Here one lookup both fills a fragment field and receives a click listener, because this view
    // is declared as a field and as an onClick source.
    view = Utils.findRequiredView(source, R.id.wypj_view, "field 'wypjView' and method 'onClick'");
    target.wypjView = view;
    view7f0904b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanjia_view, "field 'guanjiaView' and method 'onClick'");
    target.guanjiaView = view;
    view7f09018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tousuCount = Utils.findRequiredViewAsType(source, R.id.tousu_count, "field 'tousuCount'", TextView.class);
    target.xungengCount = Utils.findRequiredViewAsType(source, R.id.xungeng_count, "field 'xungengCount'", TextView.class);
    // The last four clickable views have no matching fragment field, so only this object holds
    // them.
    view = Utils.findRequiredView(source, R.id.lxwy_layout, "method 'onClick'");
    view7f090241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wyjf_layout, "method 'onClick'");
    view7f0904b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tousu_layout, "method 'onClick'");
    view7f090443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_call_btn, "method 'onClick'");
    view7f090437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PropertyFragment target = this.target;
    // Reading target into a local and clearing the field before anything else makes a second call
    // fail here instead of touching views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's references lets the views be collected after the fragment's view is
    // destroyed, while the fragment object itself lives on.
    target.leftIv = null;
    target.titleTv = null;
    target.tvRecord = null;
    target.tip_txt = null;
    target.pj_f = null;
    target.myRatingBar = null;
    target.manyiduR = null;
    target.headView1 = null;
    target.headView2 = null;
    target.stNameTv = null;
    target.stNameTv2 = null;
    target.sfTv = null;
    target.wypjTip = null;
    target.gjpj_tip = null;
    target.bumanyiRB = null;
    target.yibanRB = null;
    target.manyiRB = null;
    target.onePB = null;
    target.twoPB = null;
    target.threePB = null;
    target.fourPB = null;
    target.fivePB = null;
    target.averageTv = null;
    target.wypjView = null;
    target.guanjiaView = null;
    target.tousuCount = null;
    target.xungengCount = null;

    // Removing each listener drops the anonymous classes that capture the fragment, so the views
    // stop holding it; these fields are non-null here because the constructor either assigns all
    // seven or throws.
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f0904b4.setOnClickListener(null);
    view7f0904b4 = null;
    view7f09018c.setOnClickListener(null);
    view7f09018c = null;
    view7f090241.setOnClickListener(null);
    view7f090241 = null;
    view7f0904b2.setOnClickListener(null);
    view7f0904b2 = null;
    view7f090443.setOnClickListener(null);
    view7f090443 = null;
    view7f090437.setOnClickListener(null);
    view7f090437 = null;
  }
}
