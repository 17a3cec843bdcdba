/*
 * Connects the detail activity's annotated fields to views in its layout and routes back-button
 * clicks to target.onClick. The one-argument constructor searches the window's decor view. Each
 * required lookup fails when an id is missing or has the wrong type, and the failure message names
 * the quoted field. unbind clears every field and the click listener and may run only once; a
 * second call throws IllegalStateException.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class SuggestionsDetailsActivity_ViewBinding implements Unbinder {
  private SuggestionsDetailsActivity target;

  /**
   * Holds the back button so unbind can detach its listener later.
   */
  private View view7f090209;

  public SuggestionsDetailsActivity_ViewBinding(SuggestionsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned directly on target, so they must not be private in the activity.
   */
  public SuggestionsDetailsActivity_ViewBinding(final SuggestionsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.typeTxt = Utils.findRequiredViewAsType(source, R.id.type_txt, "field 'typeTxt'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.content_txt, "field 'contentTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'dateTxt'", TextView.class);
    target.huifuTxt = Utils.findRequiredViewAsType(source, R.id.content_re, "field 'huifuTxt'", TextView.class);
    target.replayTime = Utils.findRequiredViewAsType(source, R.id.replay_time, "field 'replayTime'", TextView.class);
    target.replayLayout = Utils.findRequiredViewAsType(source, R.id.replay_layout, "field 'replayLayout'", LinearLayout.class);
    target.imgGrid = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'imgGrid'", XRecyclerView.class);
    target.bumanyiRB = Utils.findRequiredViewAsType(source, R.id.bumanyi_tb, "field 'bumanyiRB'", RadioButton.class);
    target.yibanRB = Utils.findRequiredViewAsType(source, R.id.yiban_tb, "field 'yibanRB'", RadioButton.class);
    target.manyiRB = Utils.findRequiredViewAsType(source, R.id.manyi_tb, "field 'manyiRB'", RadioButton.class);
    target.pjtip = Utils.findRequiredViewAsType(source, R.id.pj_tip, "field 'pjtip'", TextView.class);
    target.manyiduGroup = Utils.findRequiredViewAsType(source, R.id.manyidu_group, "field 'manyiduGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view7f090209 = view;
    // Butter Knife's debouncing wrapper drops rapid repeat clicks, then passes the clicked view to
    // the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuggestionsDetailsActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.typeTxt = null;
    target.titleTxt = null;
    target.contentTxt = null;
    target.dateTxt = null;
    target.huifuTxt = null;
    target.replayTime = null;
    target.replayLayout = null;
    target.imgGrid = null;
    target.bumanyiRB = null;
    target.yibanRB = null;
    target.manyiRB = null;
    target.pjtip = null;
    target.manyiduGroup = null;

    // Removing the listener drops its reference to the activity held through the anonymous class.
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
