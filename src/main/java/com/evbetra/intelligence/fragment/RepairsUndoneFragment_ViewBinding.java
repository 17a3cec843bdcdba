/*
 * Fills RepairsUndoneFragment's three view fields from the inflated root view and forwards clicks
 * on that root to target.onClick through a debouncing listener. unbind undoes both, and the source
 * view is kept only so its listener can be cleared then.
 */
package com.evbetra.intelligence.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class RepairsUndoneFragment_ViewBinding implements Unbinder {
    private RepairsUndoneFragment target;

    private View viewSource;

    public RepairsUndoneFragment_ViewBinding(final RepairsUndoneFragment target, View source) {
        this.target = target;
        viewSource = source;



        // The Required lookups throw when the id is absent or the view is of another type, so a
        // layout mismatch fails at bind time.
        target.listView = Utils.findRequiredViewAsType(source, R.id.reviewed_xrview, "field 'listView'", XRecyclerView.class);
        target.noneMsg = Utils.findRequiredViewAsType(source, R.id.none_msg, "field 'noneMsg'", RelativeLayout.class);
        target.img_no = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'img_no'", ImageView.class);
        // DebouncingOnClickListener ignores further clicks until the pending one has been handled.
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        RepairsUndoneFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.listView = null;
        target.noneMsg = null;
        target.img_no = null;
        // Removing the listener stops the root view from holding a reference to the fragment.
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
