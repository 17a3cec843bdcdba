/*
 * Connects PropertyActivity to its layout. bind finds the title text, recycler list, refresh
 * layout and status view by id, casts each into the activity's fields, and wires the back icon to
 * the activity's onClick. unbind clears those same four fields.
 */
package com.evbetra.intelligence.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.classic.common.MultipleStatusView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class PropertyActivity$$ViewBinder<T extends PropertyActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, and the quoted text names the target in any error message; the
        // same id and text go to the cast that follows.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
        target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
        view = finder.findRequiredView(source, R.id.multiple_status_view, "field 'mStatusView'");
        target.mStatusView = finder.castView(view, R.id.multiple_status_view, "field 'mStatusView'");
        // The back icon gets only a listener and no field, so unbind has nothing to clear for it.
        // The debouncing listener drops rapid repeat taps before calling onClick.
        view = finder.findRequiredView(source, R.id.left_iv, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.mRecyclerView = null;
        target.mRefreshView = null;
        target.mStatusView = null;
    }
}
