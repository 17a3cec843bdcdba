/*
 * Connects OpenDoorFragment to its layout. The constructor finds each required view, fills seven
 * fragment fields, and routes clicks from three views (title_tv, colse_it and shared_it) to the
 * fragment's onClick. It keeps those three views in its own fields so unbind can detach their
 * listeners after clearing the fragment's fields. The constructor runs once per inflated layout,
 * and unbind may run only once after it.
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
import com.evbetra.intelligence.custom_view.CountDownProgressBar;

public class OpenDoorFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what makes a repeated unbind throw.
     */
    private OpenDoorFragment target;

    /**
     * The three View fields exist only so that unbind can remove the listeners from these views.
     */
    private View view7f09042c;

    private View view7f0900fe;

    private View view7f0903ab;

    /**
     * A missing id or a view of the wrong type throws here, because every lookup is required.
     */
    public OpenDoorFragment_ViewBinding(final OpenDoorFragment target, View source) {
        this.target = target;

        View view;
        // title_tv is both a field and a click target. Its clicks open ChangeActivity through the
        // fragment's onClick.
        view = Utils.findRequiredView(source, R.id.title_tv, "field 'title_tv' and method 'onClick'");
        target.title_tv = Utils.castView(view, R.id.title_tv, "field 'title_tv'", TextView.class);
        view7f09042c = view;
        // Each debounced listener passes the view to onClick, whose switch covers exactly these
        // three ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.left_iv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'left_iv'", LinearLayout.class);
        target.openDoorList = Utils.findRequiredViewAsType(source, R.id.open_door_list, "field 'openDoorList'", XRecyclerView.class);
        target.noneImage = Utils.findRequiredViewAsType(source, R.id.none_image, "field 'noneImage'", ImageView.class);
        target.noneData = Utils.findRequiredViewAsType(source, R.id.none_data, "field 'noneData'", RelativeLayout.class);
        target.pwd_layout = Utils.findRequiredViewAsType(source, R.id.pwd_layout, "field 'pwd_layout'", LinearLayout.class);
        target.cpb_countdown = Utils.findRequiredViewAsType(source, R.id.cpb_countdown, "field 'cpb_countdown'", CountDownProgressBar.class);
        // colse_it and shared_it have no field on the fragment and are kept here only for
        // unbinding.
        view = Utils.findRequiredView(source, R.id.colse_it, "method 'onClick'");
        view7f0900fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shared_it, "method 'onClick'");
        view7f0903ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OpenDoorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail the null check above.
        this.target = null;
        target.title_tv = null;
        target.left_iv = null;
        target.openDoorList = null;
        target.noneImage = null;
        target.noneData = null;
        target.pwd_layout = null;
        target.cpb_countdown = null;

        // Removing each listener drops that view's reference to the anonymous listener, which
        // captures the fragment.
        view7f09042c.setOnClickListener(null);
        view7f09042c = null;
        view7f0900fe.setOnClickListener(null);
        view7f0900fe = null;
        view7f0903ab.setOnClickListener(null);
        view7f0903ab = null;
    }
}
