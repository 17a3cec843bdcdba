/*
 * Connects a RepairInfoActivity to its layout. It looks up each required view by id, casts it to
 * the type of the matching activity field and stores it there. It also attaches a debounced click
 * listener to nine views, and each listener forwards to the activity's single onClick(View), which
 * must tell them apart by id. Eight of those clickable views are also stored as fields, while
 * left_iv only gets the listener. unbind clears every activity field, detaches every listener and
 * can run only once.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class RepairInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
     */
    private RepairInfoActivity target;

    /**
     * Each view field keeps a clickable view so that unbind can detach its listener without going
     * through the activity's fields, which unbind nulls first.
     */
    private View view7f090472;

    private View view7f0900a2;

    private View view7f0900b6;

    private View view7f0900bc;

    private View view7f0900bd;

    private View view7f09022d;

    private View view7f0900b3;

    private View view7f0900c2;

    private View view7f090209;

    /**
     * Uses the window's decor view as the root, so it must run after the activity's content view
     * is set, or the required lookups fail.
     */
    public RepairInfoActivity_ViewBinding(RepairInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any root that contains every id below will work. Each required lookup throws if its id is
     * missing, so a layout change that drops one of these views breaks binding here.
     */
    public RepairInfoActivity_ViewBinding(final RepairInfoActivity target, View source) {
        this.target = target;

        View view;
        target.rl_repair_info = Utils.findRequiredViewAsType(source, R.id.rl_repair_info, "field 'rl_repair_info'", RelativeLayout.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // cast. The same object then gets the field, the listener and the view field.
        view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
        // castView throws if the view is not a TextView, and its message names the field.
        target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
        view7f090472 = view;
        // Every listener passes the clicked view itself as p0, so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The views below that get no listener are only stored on the activity; binding them has
        // no other effect.
        target.tv_creation_time = Utils.findRequiredViewAsType(source, R.id.tv_creation_time, "field 'tv_creation_time'", TextView.class);
        target.ll_order_info = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'll_order_info'", LinearLayout.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_location_room = Utils.findRequiredViewAsType(source, R.id.tv_location_room, "field 'tv_location_room'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_process_time = Utils.findRequiredViewAsType(source, R.id.tv_process_time, "field 'tv_process_time'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        // rv_img and rv_chat are cast to RecyclerView, so the layout must declare a RecyclerView
        // or a subclass at those ids.
        target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
        target.rv_chat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rv_chat'", RecyclerView.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        target.rl_btn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rl_btn'", RelativeLayout.class);
        target.btn_cd = Utils.findRequiredViewAsType(source, R.id.btn_cd, "field 'btn_cd'", TextView.class);
        target.btn_cd_time = Utils.findRequiredViewAsType(source, R.id.btn_cd_time, "field 'btn_cd_time'", TextView.class);
        // btn_call is declared as a TextView, so any TextView subclass in the layout, such as a
        // Button, satisfies the cast.
        view = Utils.findRequiredView(source, R.id.btn_call, "field 'btn_call' and method 'onClick'");
        target.btn_call = Utils.castView(view, R.id.btn_call, "field 'btn_call'", TextView.class);
        view7f0900a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_over, "field 'btn_over' and method 'onClick'");
        target.btn_over = Utils.castView(view, R.id.btn_over, "field 'btn_over'", TextView.class);
        view7f0900b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reply, "field 'btn_reply' and method 'onClick'");
        target.btn_reply = Utils.castView(view, R.id.btn_reply, "field 'btn_reply'", TextView.class);
        view7f0900bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_input = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rl_input'", RelativeLayout.class);
        target.etv_input_text = Utils.findRequiredViewAsType(source, R.id.etv_input_text, "field 'etv_input_text'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClick'");
        target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", TextView.class);
        view7f0900bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_cd is cast to LinearLayout rather than TextView, but it still forwards to the same
        // onClick as the buttons.
        view = Utils.findRequiredView(source, R.id.ll_cd, "field 'll_cd' and method 'onClick'");
        target.ll_cd = Utils.castView(view, R.id.ll_cd, "field 'll_cd'", LinearLayout.class);
        view7f09022d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Whatever its prefix suggests, rl_over is cast to LinearLayout, so the layout must use a
        // LinearLayout at this id.
        target.rl_over = Utils.findRequiredViewAsType(source, R.id.rl_over, "field 'rl_over'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_no_repair, "field 'btn_no_repair' and method 'onClick'");
        target.btn_no_repair = Utils.castView(view, R.id.btn_no_repair, "field 'btn_no_repair'", TextView.class);
        view7f0900b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_yes_repair, "field 'btn_yes_repair' and method 'onClick'");
        target.btn_yes_repair = Utils.castView(view, R.id.btn_yes_repair, "field 'btn_yes_repair'", TextView.class);
        view7f0900c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // left_iv is looked up only for its click, so a missing left_iv still throws, but nothing
        // is stored on the activity.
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
        RepairInfoActivity target = this.target;
        // Reading target into a local and nulling the field first makes a repeated unbind throw
        // instead of touching an activity it no longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to the views, so code that reads
        // them after unbind gets null.
        target.rl_repair_info = null;
        target.title_tv = null;
        target.tv_record = null;
        target.tv_creation_time = null;
        target.ll_order_info = null;
        target.iv_head = null;
        target.tv_name = null;
        target.tv_location_room = null;
        target.tv_type = null;
        target.tv_process_time = null;
        target.tv_content = null;
        target.rv_img = null;
        target.rv_chat = null;
        target.rl_bottom = null;
        target.rl_btn = null;
        target.btn_cd = null;
        target.btn_cd_time = null;
        target.btn_call = null;
        target.btn_over = null;
        target.btn_reply = null;
        target.rl_input = null;
        target.etv_input_text = null;
        target.btn_send = null;
        target.ll_cd = null;
        target.rl_over = null;
        target.btn_no_repair = null;
        target.btn_yes_repair = null;

        // Listeners are removed through the view fields, because the activity fields were just set
        // to null and left_iv never had one.
        view7f090472.setOnClickListener(null);
        view7f090472 = null;
        view7f0900a2.setOnClickListener(null);
        view7f0900a2 = null;
        view7f0900b6.setOnClickListener(null);
        view7f0900b6 = null;
        view7f0900bc.setOnClickListener(null);
        view7f0900bc = null;
        view7f0900bd.setOnClickListener(null);
        view7f0900bd = null;
        view7f09022d.setOnClickListener(null);
        view7f09022d = null;
        view7f0900b3.setOnClickListener(null);
        view7f0900b3 = null;
        view7f0900c2.setOnClickListener(null);
        view7f0900c2 = null;
        view7f090209.setOnClickListener(null);
        // After this line the binding holds no views and no activity.
        view7f090209 = null;
    }
}
