/*
 * Connects MoreServerActivity to its layout. The constructor looks up the title text and the icon
 * list by id and stores them in the activity's fields. It also sends taps on the back icon to the
 * activity's onClick through a debouncing listener. unbind undoes this once by clearing the fields
 * and the listener.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class MoreServerActivity_ViewBinding implements Unbinder {
    private MoreServerActivity target;

    private View view7f090209;

    public MoreServerActivity_ViewBinding(MoreServerActivity target) {
        // With no source view given, lookups run against the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MoreServerActivity_ViewBinding(final MoreServerActivity target, View source) {
        this.target = target;

        View view;
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.rv_icon_list = Utils.findRequiredViewAsType(source, R.id.rv_icon_list, "field 'rv_icon_list'", RecyclerView.class);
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
        MoreServerActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.rv_icon_list = null;

        view7f090209.setOnClickListener(null);
        view7f090209 = null;
    }
}
