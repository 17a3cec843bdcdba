/*
 * Connects MyCarActivity to its layout. The constructor finds the title, the add-car text, the
 * empty-state layout, the car list and the charge button by id and stores them in the activity's
 * fields. It then sends taps on the add-car text, the charge button and the back icon to the
 * activity's single onClick through debouncing listeners. unbind, allowed once, clears those
 * fields and detaches the three listeners.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class MyCarActivity_ViewBinding implements Unbinder {
    private MyCarActivity target;

    private View view7f090472;
    private View view7f0900a6;
    private View view7f090209;

    public MyCarActivity_ViewBinding(MyCarActivity target) {
        // Uses the decor view as the root for lookups, so the activity's content view must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyCarActivity_ViewBinding(final MyCarActivity target, View source) {
        this.target = target;

        View view;
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        // This view is both a field and a click target, so it is found once, then cast to its
        // field type and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
        target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
        view7f090472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.noneMsg = Utils.findRequiredViewAsType(source, R.id.none_msg, "field 'noneMsg'", RelativeLayout.class);
        target.rv_car_list = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'rv_car_list'", RecyclerView.class);
        // The charge button follows the same pattern: one lookup, a cast for the field and a
        // listener for onClick.
        view = Utils.findRequiredView(source, R.id.btn_charge, "field 'btn_charge' and method 'onClick'");
        target.btn_charge = Utils.castView(view, R.id.btn_charge, "field 'btn_charge'", Button.class);
        view7f0900a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back icon has no field; only this reference is kept so that unbind can detach its
        // listener.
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
        MyCarActivity target = this.target;
        // target is cleared first, so a repeated call fails here instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.tv_record = null;
        target.noneMsg = null;
        target.rv_car_list = null;
        target.btn_charge = null;

        view7f090472.setOnClickListener(null);
        view7f090472 = null;
        view7f0900a6.setOnClickListener(null);
        view7f0900a6 = null;
        view7f090209.setOnClickListener(null);
        view7f090209 = null;
    }
}
