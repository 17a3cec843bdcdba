/*
 * Fills Reviewed_OK_Fragment's three view fields from the inflated root view, using Required
 * lookups that throw when an id is missing or has another view type. No click listener is
 * installed. unbind nulls the fields and throws if it is called a second time.
 */
package com.evbetra.intelligence.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class Reviewed_OK_Fragment_ViewBinding implements Unbinder {
    private Reviewed_OK_Fragment target;

    public Reviewed_OK_Fragment_ViewBinding(Reviewed_OK_Fragment target, View source) {
        this.target = target;

        target.reviewedXrview = Utils.findRequiredViewAsType(source, R.id.reviewed_xrview, "field 'reviewedXrview'", XRecyclerView.class);
        target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
        target.noneMsg = Utils.findRequiredViewAsType(source, R.id.none_msg, "field 'noneMsg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        Reviewed_OK_Fragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later unbind call reaches the
        // IllegalStateException.
        this.target = null;


        target.reviewedXrview = null;
        target.imgNo = null;
        target.noneMsg = null;
    }
}
