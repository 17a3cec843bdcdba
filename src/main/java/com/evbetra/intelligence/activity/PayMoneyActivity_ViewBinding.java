/*
 * Connects PayMoneyActivity to its layout. The constructor looks up each required view, stores it
 * in the activity's matching field, and gives four views click listeners that forward to the
 * activity's single onClick, which tells them apart by view id. unbind undoes this by clearing the
 * fields and listeners, and it may run only once.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.custom_view.TextViewDrawable;

public class PayMoneyActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which marks the binding as released.
     */
    private PayMoneyActivity target;

    /**
     * These keep the views that got click listeners so unbind can detach them.
     */
    private View view2131296777;
    private View view2131297447;
    private View view2131297493;
    private View view2131296439;

    public PayMoneyActivity_ViewBinding(PayMoneyActivity target) {
        // The window's decor view is the search root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PayMoneyActivity_ViewBinding(final PayMoneyActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so a layout that
        // drops one of these ids fails at bind time rather than later.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.wx_btn = Utils.findRequiredViewAsType(source, R.id.wx_btn, "field 'wx_btn'", ImageButton.class);
        target.zfb_btn = Utils.findRequiredViewAsType(source, R.id.zfb_btn, "field 'zfb_btn'", ImageButton.class);
        target.xjfTxt = Utils.findRequiredViewAsType(source, R.id.xjf_txt, "field 'xjfTxt'", TextView.class);
        target.xq_txt = Utils.findRequiredViewAsType(source, R.id.xq_txt, "field 'xq_txt'", TextView.class);
        target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", CardView.class);
        target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tip_txt, "field 'tipTxt'", TextViewDrawable.class);
        target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'tv_pay_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
        view2131296777 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.weixin_layout, "method 'onClick'");
        view2131297447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhifubao_layout, "method 'onClick'");
        view2131297493 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_payment, "method 'onClick'");
        view2131296439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayMoneyActivity target = this.target;
        // A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.wx_btn = null;
        target.zfb_btn = null;
        target.xjfTxt = null;
        target.xq_txt = null;
        target.payLayout = null;
        target.tipTxt = null;
        target.tv_pay_time = null;

        // Removing the listeners stops these views from reaching the activity through them.
        view2131296777.setOnClickListener(null);
        view2131296777 = null;
        view2131297447.setOnClickListener(null);
        view2131297447 = null;
        view2131297493.setOnClickListener(null);
        view2131297493 = null;
        view2131296439.setOnClickListener(null);
        view2131296439 = null;
    }
}
