/*
 * Connects a RepairsActivity to its layout. The title TextView, the tv_record TextView, the
 * TabLayout and the ViewPager are stored in the activity's fields, and debounced clicks on
 * tv_record and left_iv both go to the activity's onClick. The one-argument constructor searches
 * the window's decor view, and the other searches any given root. unbind clears the fields and
 * listeners and throws if it is called twice.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evbetra.intelligence.R;

public class RepairsActivity_ViewBinding implements Unbinder {
    private RepairsActivity target;

    /**
     * These two fields keep the clickable views so unbind can remove their listeners, even though
     * left_iv has no activity field.
     */
    private View view7f090472;

    private View view7f090209;

    public RepairsActivity_ViewBinding(RepairsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RepairsActivity_ViewBinding(final RepairsActivity target, View source) {
        this.target = target;

        View view;
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        // Found once as a View, so the same object becomes the tv_record field and also gets the
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
        target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
        view7f090472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_FindFragment_pager, "field 'viewPager'", ViewPager.class);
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
        RepairsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.tv_record = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Listeners are removed through these fields because the activity's references are already
        // null.
        view7f090472.setOnClickListener(null);
        view7f090472 = null;
        view7f090209.setOnClickListener(null);
        view7f090209 = null;
    }
}
