/*
 * Binds the KeyHomeView header's views and click handlers. bind looks up each required view by id
 * in source, casts it into a field on the target, and hands clicks to the target's single
 * onClick(View). onClick then branches on the view id. The ButterKnife framework calls bind once
 * the layout is inflated, and unbind clears the stored references. Every lookup is required, so
 * the layout must contain all listed ids.
 */
package com.evbetra.intelligence.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evbetra.intelligence.R;

/**
 * Typed to T extends KeyHomeView, so it writes that class's package-private fields directly. Any
 * field renamed or removed there must be changed here too.
 */
public class KeyHomeView$$ViewBinder<T extends KeyHomeView> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails at bind time if an id is missing from the inflated layout. The
   * description string names the field or method in that error. Some fields use ids with different
   * names (mVpage on vp_ad, mLayoutPoint on llayout, pwd_layout on temporary_layout), so search by
   * id when editing the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.default_room = finder.castView(finder.findRequiredView(source, R.id.default_room, "field 'default_room'"), R.id.default_room, "field 'default_room'");
    target.mVpage = finder.castView(finder.findRequiredView(source, R.id.vp_ad, "field 'mVpage'"), R.id.vp_ad, "field 'mVpage'");
    target.mLayoutPoint = finder.castView(finder.findRequiredView(source, R.id.llayout, "field 'mLayoutPoint'"), R.id.llayout, "field 'mLayoutPoint'");
    // A view that is both stored and clickable is looked up once and reused for the field and the
    // listener. That is why the description mentions both the field and onClick.
    view = finder.findRequiredView(source, R.id.community_card_iv, "field 'community_card_iv' and method 'onClick'");
    target.community_card_iv = finder.castView(view, R.id.community_card_iv, "field 'community_card_iv'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier click is
    // still being dispatched, so a fast double tap opens a screen once. Every listener here
    // forwards to the same target.onClick. That method tells the sources apart by getId(), so a
    // new clickable id needs a case there as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.smart_home_iv, "field 'smart_home_iv' and method 'onClick'");
    target.smart_home_iv = finder.castView(view, R.id.smart_home_iv, "field 'smart_home_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wisdom_medical_iv, "field 'wisdom_medical_iv' and method 'onClick'");
    target.wisdom_medical_iv = finder.castView(view, R.id.wisdom_medical_iv, "field 'wisdom_medical_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.smart_watch_iv, "field 'smart_watch_iv' and method 'onClick'");
    target.smart_watch_iv = finder.castView(view, R.id.smart_watch_iv, "field 'smart_watch_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.autoTextView, "field 'autoTextView' and method 'onClick'");
    target.autoTextView = finder.castView(view, R.id.autoTextView, "field 'autoTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.change_layout = finder.castView(finder.findRequiredView(source, R.id.change_layout, "field 'change_layout'"), R.id.change_layout, "field 'change_layout'");
    target.pwd_layout = finder.castView(finder.findRequiredView(source, R.id.temporary_layout, "field 'pwd_layout'"), R.id.temporary_layout, "field 'pwd_layout'");
    target.pwd_title_tv = finder.castView(finder.findRequiredView(source, R.id.pwd_title_tv, "field 'pwd_title_tv'"), R.id.pwd_title_tv, "field 'pwd_title_tv'");
    target.pwd_txt = finder.castView(finder.findRequiredView(source, R.id.pwd_txt, "field 'pwd_txt'"), R.id.pwd_txt, "field 'pwd_txt'");
    target.pwd_sy_txt = finder.castView(finder.findRequiredView(source, R.id.pwd_sy_txt, "field 'pwd_sy_txt'"), R.id.pwd_sy_txt, "field 'pwd_sy_txt'");
    target.pb_loading = finder.castView(finder.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'");
    // From here on, views are bound only for their clicks and are never stored in fields. unbind
    // therefore has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.change_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.estate_management, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_property, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_repair, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.baojing_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shequhuodong, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_ly, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the 14 fields assigned in bind. The click listeners stay on the views, so they
   * still reach the target if those views outlive the unbind.
   */
  @Override public void unbind(T target) {
    target.default_room = null;
    target.mVpage = null;
    target.mLayoutPoint = null;
    target.community_card_iv = null;
    target.smart_home_iv = null;
    target.wisdom_medical_iv = null;
    target.smart_watch_iv = null;
    target.autoTextView = null;
    target.change_layout = null;
    target.pwd_layout = null;
    target.pwd_title_tv = null;
    target.pwd_txt = null;
    target.pwd_sy_txt = null;
    target.pb_loading = null;
  }
}
