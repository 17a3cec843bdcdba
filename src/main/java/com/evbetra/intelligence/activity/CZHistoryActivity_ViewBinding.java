/*
 * Connects CZHistoryActivity to its layout. The constructor finds the three annotated views under
 * the source view and stores them in the activity's fields, then points clicks on left_iv and
 * img_no at the activity's onClick. unbind undoes all of this, clearing the fields and the
 * listeners, and works only once per instance.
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

public class CZHistoryActivity_ViewBinding implements Unbinder {
    private CZHistoryActivity target;

    private View view7f0901b7;
    private View view7f090209;

    public CZHistoryActivity_ViewBinding(CZHistoryActivity target) {
        // With no explicit root, lookups start from the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CZHistoryActivity_ViewBinding(final CZHistoryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, rather than leaving the field null.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tableLayout'", TabLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
        // The clicked view is kept in a field so unbind can detach its listener later.
        view7f090209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_no, "method 'onClick'");
        view7f0901b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CZHistoryActivity target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.tableLayout = null;
        target.view_pager = null;

        view7f090209.setOnClickListener(null);
        view7f090209 = null;
        view7f0901b7.setOnClickListener(null);
        view7f0901b7 = null;
    }
}
