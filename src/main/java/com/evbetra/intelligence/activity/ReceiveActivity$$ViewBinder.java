/*
 * Binds ReceiveActivity's title text, back icon and two answer buttons by id. Taps on the back
 * icon and on both buttons go to the activity's single onClick, which tells them apart by view id;
 * unbind clears all four fields.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evbetra.intelligence.R;

public class ReceiveActivity$$ViewBinder<T extends ReceiveActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
        // The view is found once and used both for the field cast and for the listener, so the
        // field and the click target are the same instance.
        view = finder.findRequiredView(source, R.id.left_iv, "field 'left_iv' and method 'onClick'");
        target.left_iv = finder.castView(view, R.id.left_iv, "field 'left_iv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each button gets its own debouncing listener, so a quick double tap on one button
        // reaches onClick once rather than sending two answer requests.
        view = finder.findRequiredView(source, R.id.btn_receivce, "field 'btn_receivce' and method 'onClick'");
        target.btn_receivce = finder.castView(view, R.id.btn_receivce, "field 'btn_receivce'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_ref, "field 'btn_ref' and method 'onClick'");
        target.btn_ref = finder.castView(view, R.id.btn_ref, "field 'btn_ref'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.title_tv = null;
        target.left_iv = null;
        target.btn_receivce = null;
        target.btn_ref = null;
    }
}
