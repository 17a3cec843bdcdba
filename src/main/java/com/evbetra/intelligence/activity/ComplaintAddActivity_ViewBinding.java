/*
 * Binds the complaint-form views of a ComplaintAddActivity and routes three of them to its onClick
 * handler. The constructor looks up each view by resource id, assigns the required ones to the
 * activity's fields and attaches click listeners. It keeps the clickable views in its own fields
 * so that unbind can detach their listeners. unbind nulls the activity's view fields and must be
 * called at most once per binding.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class ComplaintAddActivity_ViewBinding implements Unbinder {
    private ComplaintAddActivity target;

    private View view2131296635;
    private View view2131297076;
    private View view2131296564;

    public ComplaintAddActivity_ViewBinding(ComplaintAddActivity target) {
        // Using the window's decor view as the lookup root makes every view in the activity's
        // layout reachable by id.
        this(target, target.getWindow().getDecorView());
    }

    public ComplaintAddActivity_ViewBinding(final ComplaintAddActivity target, View source) {
        this.target = target;

        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.picGridView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'picGridView'", RecyclerView.class);
        target.sp_type = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'sp_type'", Spinner.class);
        target.etv_input = Utils.findRequiredViewAsType(source, R.id.etv_input, "field 'etv_input'", EditText.class);
        target.rg_process_time = Utils.findRequiredViewAsType(source, R.id.rg_process_time, "field 'rg_process_time'", RadioGroup.class);
        target.rl_appoint_time = Utils.findRequiredViewAsType(source, R.id.rl_appoint_time, "field 'rl_appoint_time'", RelativeLayout.class);
        // The appointment-time view is fetched untyped first and then cast, because the same
        // reference is kept for later listener removal as well as stored in the activity field.
        view2131297076 = Utils.findRequiredView(source, R.id.tv_appoint_time, "field 'tv_appoint_time' and method 'onClick'");
        target.tv_appoint_time = Utils.castView(view2131297076, R.id.tv_appoint_time, "field 'tv_appoint_time'", TextView.class);
        // Each listener forwards to the single onClick(View), so that method must tell the views
        // apart by the view it receives; the debouncing base class suppresses rapid repeat taps.
        view2131297076.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.etv_phone = Utils.findRequiredViewAsType(source, R.id.etv_phone, "field 'etv_phone'", EditText.class);
        view2131296635 = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
        view2131296635.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view2131296564 = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
        view2131296564.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ComplaintAddActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.picGridView = null;
        target.sp_type = null;
        target.etv_input = null;
        target.rg_process_time = null;
        target.rl_appoint_time = null;
        target.tv_appoint_time = null;
        target.etv_phone = null;

        // Clearing the listeners drops the anonymous classes, which hold references to the
        // activity.
        view2131297076.setOnClickListener(null);
        view2131297076 = null;
        view2131296635.setOnClickListener(null);
        view2131296635 = null;
        view2131296564.setOnClickListener(null);
        view2131296564 = null;
    }
}
