/*
 * Binds KeyHomeView's fields to views found by id and routes clicks on thirteen views to its
 * onClick through debouncing listeners; unbind reverses both. Construction must come after the
 * layout is inflated, since each required lookup throws when its view is absent, and unbind may
 * run only once. The view fields hold each clicked view so unbind can detach its listener, even
 * for views that have no field on the target.
 */
package com.evbetra.intelligence.view;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.tools.view_tools.ChangeTextViewSpace;
import com.evbetra.intelligence.R;

/**
 * The target is its own source root, because KeyHomeView inflates its layout into itself. Fields
 * are assigned directly, and every listed click goes to onClick, which tells the views apart by id.
 */
public class KeyHomeView_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private KeyHomeView target;

  /**
   * Clicked view for community_card_iv, kept only so unbind can clear its listener.
   */
  private View view7f0905f3;

  private View view7f0905f4;

  private View view7f0905f5;

  private View view7f0905f6;

  /**
   * Clicked view for autoTextView.
   */
  private View view7f0905e1;

  /**
   * Clicked view for change_tv, which has no field on the target; this is the only reference to it
   * here.
   */
  private View view7f0905f2;

  private View view7f0905f7;

  private View view7f0905f8;

  private View view7f0905f9;

  private View view7f0905fa;

  private View view7f0905fb;

  private View view7f0905fc;

  private View view7f0905ff;

  public KeyHomeView_ViewBinding(KeyHomeView target) {
    // The view itself serves as the root that ids are searched under.
    this(target, target);
  }

  public KeyHomeView_ViewBinding(final KeyHomeView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view has another type.
    target.default_room = Utils.findRequiredViewAsType(source, R.id.default_room, "field 'default_room'", TextView.class);
    target.mVpage = Utils.findRequiredViewAsType(source, R.id.vp_ad, "field 'mVpage'", ViewPager.class);
    target.mLayoutPoint = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'mLayoutPoint'", LinearLayout.class);
    // The view is looked up once as a plain View because the same view gets both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.community_card_iv, "field 'community_card_iv' and method 'onClick'");
    // castView then checks it and narrows it to ImageView for the field.
    target.community_card_iv = Utils.castView(view, R.id.community_card_iv, "field 'community_card_iv'", ImageView.class);
    view7f0905f3 = view;
    // Each listener captures target, so every click reaches KeyHomeView.onClick. After a click,
    // the debouncing base ignores further clicks on any bound view until the main thread posts its
    // re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // smart_home_iv, wisdom_medical_iv and smart_watch_iv repeat the same find, cast, store and
    // listen steps.
    view = Utils.findRequiredView(source, R.id.smart_home_iv, "field 'smart_home_iv' and method 'onClick'");
    target.smart_home_iv = Utils.castView(view, R.id.smart_home_iv, "field 'smart_home_iv'", ImageView.class);
    view7f0905f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wisdom_medical_iv, "field 'wisdom_medical_iv' and method 'onClick'");
    target.wisdom_medical_iv = Utils.castView(view, R.id.wisdom_medical_iv, "field 'wisdom_medical_iv'", ImageView.class);
    view7f0905f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.smart_watch_iv, "field 'smart_watch_iv' and method 'onClick'");
    target.smart_watch_iv = Utils.castView(view, R.id.smart_watch_iv, "field 'smart_watch_iv'", ImageView.class);
    view7f0905f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.autoTextView, "field 'autoTextView' and method 'onClick'");
    // The notice line is cast to the app's AutoTextView, so a plain TextView under this id would
    // throw.
    target.autoTextView = Utils.castView(view, R.id.autoTextView, "field 'autoTextView'", AutoTextView.class);
    view7f0905e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fields from here to pb_loading only get views; none of them has a listener.
    target.change_layout = Utils.findRequiredViewAsType(source, R.id.change_layout, "field 'change_layout'", RelativeLayout.class);
    // Field pwd_layout is bound to id temporary_layout, so the field name and the id differ.
    target.pwd_layout = Utils.findRequiredViewAsType(source, R.id.temporary_layout, "field 'pwd_layout'", RelativeLayout.class);
    target.pwd_title_tv = Utils.findRequiredViewAsType(source, R.id.pwd_title_tv, "field 'pwd_title_tv'", TextView.class);
    // pwd_txt must be a ChangeTextViewSpace in the layout.
    target.pwd_txt = Utils.findRequiredViewAsType(source, R.id.pwd_txt, "field 'pwd_txt'", ChangeTextViewSpace.class);
    target.pwd_sy_txt = Utils.findRequiredViewAsType(source, R.id.pwd_sy_txt, "field 'pwd_sy_txt'", TextView.class);
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    // change_tv and the views after it are looked up only for clicks, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.change_tv, "method 'onClick'");
    view7f0905f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // estate_management, go_property, go_repair, baojing_info, shequhuodong and video_ly follow
    // the same pattern, all routed to onClick.
    view = Utils.findRequiredView(source, R.id.estate_management, "method 'onClick'");
    view7f0905f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_property, "method 'onClick'");
    view7f0905f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_repair, "method 'onClick'");
    view7f0905f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baojing_info, "method 'onClick'");
    view7f0905fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shequhuodong, "method 'onClick'");
    view7f0905fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_ly, "method 'onClick'");
    view7f0905fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // close_btn is the last click binding; unbind clears the same thirteen listeners.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    view7f0905ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeyHomeView target = this.target;
    // A second unbind fails here instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field marks this binding as spent.
    this.target = null;

    // Dropping the fields lets the target stop referencing its views.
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

    // Each listener holds target, so a view left with its listener would keep KeyHomeView
    // reachable.
    view7f0905f3.setOnClickListener(null);
    view7f0905f3 = null;
    view7f0905f4.setOnClickListener(null);
    view7f0905f4 = null;
    view7f0905f5.setOnClickListener(null);
    view7f0905f5 = null;
    view7f0905f6.setOnClickListener(null);
    view7f0905f6 = null;
    view7f0905e1.setOnClickListener(null);
    view7f0905e1 = null;
    view7f0905f2.setOnClickListener(null);
    view7f0905f2 = null;
    view7f0905f7.setOnClickListener(null);
    view7f0905f7 = null;
    view7f0905f8.setOnClickListener(null);
    view7f0905f8 = null;
    view7f0905f9.setOnClickListener(null);
    view7f0905f9 = null;
    view7f0905fa.setOnClickListener(null);
    view7f0905fa = null;
    view7f0905fb.setOnClickListener(null);
    view7f0905fb = null;
    view7f0905fc.setOnClickListener(null);
    view7f0905fc = null;
    view7f0905ff.setOnClickListener(null);
    view7f0905ff = null;
  }
}
