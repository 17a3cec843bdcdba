/*
 * Binds the temporary-code screen's views from the inflated layout into the activity's fields. It
 * also sends clicks on the time-picker button and the left icon to the activity's OnClick, through
 * debouncing listeners. bind has to run before the activity touches those fields. unbind clears
 * the five view fields so the activity stops holding the views.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evbetra.intelligence.R;

public class TemPoraryOpenCodeActivity$$ViewBinder<T extends TemPoraryOpenCodeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup passes the id twice: once to find the view, and once to castView so a view
        // of the wrong type is reported with the same field description.
        target.title_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
        target.timeTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time_tip, "field 'timeTip'"), R.id.time_tip, "field 'timeTip'");
        target.ivCodeCard = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ivCodeCard, "field 'ivCodeCard'"), R.id.ivCodeCard, "field 'ivCodeCard'");
        target.timeYxTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time_yx_txt, "field 'timeYxTxt'"), R.id.time_yx_txt, "field 'timeYxTxt'");
        target.pb_loading = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'");
        ((View) finder.findRequiredView(source, R.id.btnTimePicker, "method 'OnClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // Both listeners call the same OnClick, which tells the two views apart by
                        // their id.
                        target.OnClick(p0);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.left_iv, "method 'OnClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners set in bind stay attached to their
        // views.
        target.title_tv = null;
        target.timeTip = null;
        target.ivCodeCard = null;
        target.timeYxTxt = null;
        target.pb_loading = null;
    }
}
