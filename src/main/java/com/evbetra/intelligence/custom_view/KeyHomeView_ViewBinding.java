/*
 * Wires KeyHomeView to its inflated layout. The constructor looks up each required view by id,
 * casts it to its field's type and assigns it. For each click target it sets a debouncing listener
 * that forwards the click to OnClickLis. Each clickable view is also kept in a field so that
 * unbind can detach its listener. unbind nulls the target's view fields and removes every
 * listener; it works once, and a second call throws IllegalStateException.
 */
package com.evbetra.intelligence.custom_view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class KeyHomeView_ViewBinding implements Unbinder {
    private KeyHomeView target;

    /**
     * Clickable views are held in these fields so unbind can remove their listeners later.
     */
    private View view7f0902d8;

    private View view7f0902d2;

    private View view7f090188;

    private View view7f09018c;

    private View view7f0902d9;

    private View view7f0902df;

    private View view7f0902d4;

    private View view7f090270;

    /**
     * Binds against the view itself, because KeyHomeView inflates its layout into itself.
     */
    public KeyHomeView_ViewBinding(KeyHomeView target) {
        this(target, target);
    }

    public KeyHomeView_ViewBinding(final KeyHomeView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The string names the field for that error message.
        target.mVpage = Utils.findRequiredViewAsType(source, R.id.vp_ad, "field 'mVpage'", ViewPager.class);
        target.mLayoutPoint = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'mLayoutPoint'", LinearLayout.class);
        View view;
        // autoTextView is both a field and a click target, so it is found once, then cast, stored
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.autoTextView, "field 'autoTextView' and method 'OnClickLis'");
        target.autoTextView = Utils.castView(view, R.id.autoTextView, "field 'autoTextView'", TextView.class);
        view7f0902d8 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
        // OnClickLis twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickLis(p0);
            }
        });
        target.propertyImg = Utils.findRequiredViewAsType(source, R.id.property_img, "field 'propertyImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.property_layout, "field 'propertyLayout' and method 'OnClickLis'");
        target.propertyLayout = Utils.castView(view, R.id.property_layout, "field 'propertyLayout'", RelativeLayout.class);
        view7f0902d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickLis(p0);
            }
        });
        target.actionImg = Utils.findRequiredViewAsType(source, R.id.action_img, "field 'actionImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.action_layout, "field 'actionLayout' and method 'OnClickLis'");
        target.actionLayout = Utils.castView(view, R.id.action_layout, "field 'actionLayout'", RelativeLayout.class);
        view7f090188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickLis(p0);
            }
        });
        target.openTipImg = Utils.findRequiredViewAsType(source, R.id.open_tip_img, "field 'openTipImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.open_tip_layout, "field 'openTipLayout' and method 'OnClickLis'");
        target.openTipLayout = Utils.castView(view, R.id.open_tip_layout, "field 'openTipLayout'", RelativeLayout.class);
        view7f09018c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickLis(p0);
            }
        });
        target.center_Layout = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'center_Layout'", LinearLayout.class);
        target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
        target.gg_Layout = Utils.findRequiredViewAsType(source, R.id.layout_center_gg, "field 'gg_Layout'", LinearLayout.class);
        target.pwd_layout = Utils.findRequiredViewAsType(source, R.id.pwd_layout, "field 'pwd_layout'", LinearLayout.class);
        target.bottom_title = Utils.findRequiredViewAsType(source, R.id.bottom_title, "field 'bottom_title'", TextView.class);
        target.top_list = Utils.findRequiredViewAsType(source, R.id.grid_list, "field 'top_list'", XRecyclerView.class);
        target.bottom_list = Utils.findRequiredViewAsType(source, R.id.bottom_list, "field 'bottom_list'", XRecyclerView.class);
        target.cpb_countdown = Utils.findRequiredViewAsType(source, R.id.cpb_countdown, "field 'cpb_countdown'", CountDownProgressBar.class);
        // colse_it, shared_it, public_layout and open_zhiyin have no field in KeyHomeView, so only
        // their listeners are bound.
        view = Utils.findRequiredView(source, R.id.colse_it, "method 'OnClickLis'");
        view7f0902df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickLis(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shared_it, "method 'OnClickLis'");
        view7f0902d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickLis(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.public_layout, "method 'OnClickLis'");
        view7f090270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickLis(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.open_zhiyin, "method 'OnClickLis'");
        // Its field is declared after the constructor, which makes no difference in Java.
        view7f09018a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickLis(p0);
            }
        });
    }

    private View view7f09018a;

    @Override
    public void unbind() {
        KeyHomeView target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the view fields are null, so any KeyHomeView method that touches them would
        // throw NullPointerException.
        target.mVpage = null;
        target.mLayoutPoint = null;
        target.autoTextView = null;
        target.propertyImg = null;
        target.propertyLayout = null;
        target.actionImg = null;
        target.actionLayout = null;
        target.openTipImg = null;
        target.openTipLayout = null;
        target.center_Layout = null;
        target.ivNotice = null;
        target.gg_Layout = null;
        target.pwd_layout = null;
        target.bottom_title = null;
        target.top_list = null;
        target.bottom_list = null;
        target.cpb_countdown = null;

        // Removing each listener stops the views from calling back into the cleared target.
        view7f0902d8.setOnClickListener(null);
        view7f0902d8 = null;
        view7f0902d2.setOnClickListener(null);
        view7f0902d2 = null;
        view7f090188.setOnClickListener(null);
        view7f090188 = null;
        view7f09018c.setOnClickListener(null);
        view7f09018c = null;
        view7f0902df.setOnClickListener(null);
        view7f0902df = null;
        view7f0902d4.setOnClickListener(null);
        view7f0902d4 = null;
        view7f090270.setOnClickListener(null);
        view7f090270 = null;
        view7f09018a.setOnClickListener(null);
        view7f09018a = null;
    }
}
