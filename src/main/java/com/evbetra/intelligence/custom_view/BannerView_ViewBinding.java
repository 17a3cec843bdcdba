/*
 * Binds BannerView's three view fields by id and clears them again on unbind.
 */
package com.evbetra.intelligence.custom_view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class BannerView_ViewBinding implements Unbinder {
    private BannerView target;

    @UiThread
    public BannerView_ViewBinding(BannerView target) {
        // Uses the banner itself as the view to search.
        this(target, target);
    }

    @UiThread
    public BannerView_ViewBinding(BannerView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is of another type.
        target.mVpage = Utils.findRequiredViewAsType(source, R.id.vp_ad, "field 'mVpage'", ViewPager.class);
        target.mLayoutPoint = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'mLayoutPoint'", LinearLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.bottom_title, "field 'titleView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerView target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVpage = null;
        target.mLayoutPoint = null;
        target.titleView = null;
    }
}
