/*
 * Binds SetRingtoneActivity's title text, recycler view, refresh layout and status view by id into
 * its fields. Taps on the back icon go to exitClick, which takes no view argument; unbind nulls
 * the four fields.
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

public class SetRingtoneActivity$$ViewBinder<T extends SetRingtoneActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup here is required, so the activity's layout must contain all five ids; the
        // quoted text names the field or method in the failure message.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.multiple_status_view, "field 'multipleStatusView'");
        target.multipleStatusView = finder.castView(view, R.id.multiple_status_view, "field 'multipleStatusView'");
        // Only a listener is attached for the back icon, debounced so repeated fast taps close the
        // screen once; no field holds this view, so unbind leaves it.
        view = finder.findRequiredView(source, R.id.left_iv, "method 'exitClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exitClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.recyclerView = null;
        target.refreshView = null;
        target.multipleStatusView = null;
    }
}
