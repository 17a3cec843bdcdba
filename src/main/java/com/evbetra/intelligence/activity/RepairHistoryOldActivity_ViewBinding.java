/*
 * Connects a RepairHistoryOldActivity to its layout. It stores the title text, the XRecyclerView
 * list and the empty-state RelativeLayout in the activity's fields, and it sends debounced clicks
 * on the left_iv view to the activity's onClick. unbind undoes both. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any root passed in.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class RepairHistoryOldActivity_ViewBinding implements Unbinder {
    private RepairHistoryOldActivity target;

    /**
     * Holds the left_iv view, which has no field on the activity, so unbind can still remove its
     * click listener.
     */
    private View view7f090209;

    public RepairHistoryOldActivity_ViewBinding(RepairHistoryOldActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RepairHistoryOldActivity_ViewBinding(final RepairHistoryOldActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
        target.history_list = Utils.findRequiredViewAsType(source, R.id.list_history, "field 'history_list'", XRecyclerView.class);
        target.none_msg = Utils.findRequiredViewAsType(source, R.id.none_msg, "field 'none_msg'", RelativeLayout.class);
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
        RepairHistoryOldActivity target = this.target;
        // A second call to unbind ends here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.history_list = null;
        target.none_msg = null;

        view7f090209.setOnClickListener(null);
        view7f090209 = null;
    }
}
