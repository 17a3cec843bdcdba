/*
 * Wires Monthly_bill_Fragment to its layout. Each bound field is looked up by id in the given view
 * and cast to its declared type; a missing view makes the lookup fail. Clicks on check_all and
 * zhifu_btn are forwarded to target.onClick through ButterKnife's debouncing listener. unbind
 * clears those fields and detaches both listeners.
 */
package com.evbetra.intelligence.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class Monthly_bill_Fragment_ViewBinding implements Unbinder
{
    private Monthly_bill_Fragment target;

    /**
     * The click-wired views are kept so that unbind can remove their listeners.
     */
    private View view7f0900ea;

    private View view7f0904d4;

    public Monthly_bill_Fragment_ViewBinding(final Monthly_bill_Fragment target, View source)
    {
        this.target = target;

        View view;
        target.listView = Utils.findRequiredViewAsType(source, R.id.reviewed_xrview, "field 'listView'", XRecyclerView.class);
        target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
        target.noneMsg = Utils.findRequiredViewAsType(source, R.id.none_msg, "field 'noneMsg'", RelativeLayout.class);
        target.djcount = Utils.findRequiredViewAsType(source, R.id.djcount, "field 'djcount'", TextView.class);
        target.hjcount = Utils.findRequiredViewAsType(source, R.id.hejicount, "field 'hjcount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.check_all, "field 'allBtn' and method 'onClick'");
        target.allBtn = Utils.castView(view, R.id.check_all, "field 'allBtn'", ImageView.class);
        view7f0900ea = view;
        // ButterKnife's debouncing listener drops extra taps that arrive before the current click
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.zhifu_btn, "method 'onClick'");
        view7f0904d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind()
    {
        Monthly_bill_Fragment target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.imgNo = null;
        target.noneMsg = null;
        target.djcount = null;
        target.hjcount = null;
        target.allBtn = null;
        target.dataLayout = null;

        // Removing the listeners stops the views from holding a reference to the fragment after
        // unbinding.
        view7f0900ea.setOnClickListener(null);
        view7f0900ea = null;
        view7f0904d4.setOnClickListener(null);
        view7f0904d4 = null;
    }
}
