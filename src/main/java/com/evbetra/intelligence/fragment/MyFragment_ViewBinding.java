/*
 * Connects MyFragment to its inflated layout. The constructor looks up each required view by id,
 * stores ten of them in the fragment's fields, and sends clicks from fourteen views to the
 * fragment's single onClick method. Those fourteen clickable views are also kept in fields here,
 * so unbind can later detach their listeners. unbind then clears the fragment's view fields. The
 * constructor must run once, after the layout exists, and unbind at most once, when the views are
 * being discarded.
 */
package com.evbetra.intelligence.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.custom_view.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views. unbind sets this to null, and a null value there means the
     * binding has already been released.
     */
    private MyFragment target;

    /**
     * Each View field below holds one clickable view, so that unbind can remove its listener. No
     * other code in this class reads these fields.
     */
    private View view7f090194;

    private View view7f090156;

    private View view7f09015b;

    private View view7f09039f;

    private View view7f090159;

    private View view7f090374;

    private View view7f090029;

    private View view7f09015d;

    private View view7f090491;

    private View view7f0903ac;

    private View view7f090439;

    private View view7f0900d2;

    private View view7f0900b7;

    private View view7f0903a9;

    /**
     * source must be the fragment's inflated root. Every lookup is required, so a missing id or a
     * view of the wrong type makes the constructor throw, and target is left only partly filled.
     */
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception message when the id is absent. head_iv
        // is both stored on the fragment and used as a click target.
        view = Utils.findRequiredView(source, R.id.head_iv, "field 'head_iv' and method 'onClick'");
        target.head_iv = Utils.castView(view, R.id.head_iv, "field 'head_iv'", CircleImageView.class);
        view7f090194 = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, then passes the view to the fragment's shared onClick. That method must
        // therefore branch on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain field lookups find and cast the view in one step and attach no listener, so they
        // need no entry among the View fields.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.mLlall = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'mLlall'", LinearLayout.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        // eyes, like head_iv, is both bound to a field and routed to onClick.
        view = Utils.findRequiredView(source, R.id.eyes, "field 'eyes' and method 'onClick'");
        target.eyes = Utils.castView(view, R.id.eyes, "field 'eyes'", ImageView.class);
        view7f090156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.xujiaofei = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'xujiaofei'", TextView.class);
        target.yucunTxt = Utils.findRequiredViewAsType(source, R.id.yucun_txt, "field 'yucunTxt'", TextView.class);
        target.youhuiTxt = Utils.findRequiredViewAsType(source, R.id.youhui_txt, "field 'youhuiTxt'", TextView.class);
        target.lastTxt = Utils.findRequiredViewAsType(source, R.id.last_txt, "field 'lastTxt'", TextView.class);
        // face_static is bound as a Button but gets no listener here, so any click handling for it
        // has to come from the fragment itself.
        target.face_static = Utils.findRequiredViewAsType(source, R.id.rl_sttxt, "field 'face_static'", Button.class);
        // From here on, the views are click targets only. The fragment keeps no field for them, so
        // this class holds them solely to unhook them in unbind.
        view = Utils.findRequiredView(source, R.id.family_layout, "method 'onClick'");
        view7f09015b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_layout, "method 'onClick'");
        view7f09039f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.face_login, "method 'onClick'");
        view7f090159 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtl_data, "method 'onClick'");
        view7f090374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_layout, "method 'onClick'");
        view7f090029 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_layout, "method 'onClick'");
        view7f09015d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.using_layout, "method 'onClick'");
        view7f090491 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shared_layout, "method 'onClick'");
        view7f0903ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_info, "method 'onClick'");
        view7f090439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.car_layout, "method 'onClick'");
        view7f0900d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_payment, "method 'onClick'");
        view7f0900b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shared_btn, "method 'onClick'");
        view7f0903a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must run at most once. A second call finds target null and throws.
     */
    @Override
    public void unbind() {
        MyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes any later unbind call fail the check above.
        this.target = null;

        // The fragment's fields are nulled so that it holds no reference to the discarded views.
        target.head_iv = null;
        target.tv_name = null;
        target.mLlall = null;
        target.tv_phone = null;
        target.eyes = null;
        target.xujiaofei = null;
        target.yucunTxt = null;
        target.youhuiTxt = null;
        target.lastTxt = null;
        target.face_static = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds an
        // anonymous listener that captures the fragment.
        view7f090194.setOnClickListener(null);
        view7f090194 = null;
        view7f090156.setOnClickListener(null);
        view7f090156 = null;
        view7f09015b.setOnClickListener(null);
        view7f09015b = null;
        view7f09039f.setOnClickListener(null);
        view7f09039f = null;
        view7f090159.setOnClickListener(null);
        view7f090159 = null;
        view7f090374.setOnClickListener(null);
        view7f090374 = null;
        view7f090029.setOnClickListener(null);
        view7f090029 = null;
        view7f09015d.setOnClickListener(null);
        view7f09015d = null;
        view7f090491.setOnClickListener(null);
        view7f090491 = null;
        view7f0903ac.setOnClickListener(null);
        view7f0903ac = null;
        view7f090439.setOnClickListener(null);
        view7f090439 = null;
        view7f0900d2.setOnClickListener(null);
        view7f0900d2 = null;
        view7f0900b7.setOnClickListener(null);
        view7f0900b7 = null;
        view7f0903a9.setOnClickListener(null);
        view7f0903a9 = null;
    }
}
