/*
 * Binds the two views MonitorView needs from its inflated header: bind looks up the pager and the
 * dot strip by resource id through the finder, casts each, and stores it on the target, and unbind
 * sets both fields back to null.
 */
package com.evbetra.intelligence.view;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.evbetra.intelligence.R;

public class MonitorView$$ViewBinder<T extends MonitorView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.mVpage =
                (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_ad, "field 'mVpage'"),
                        R.id.vp_ad, "field 'mVpage'");
        target.mLayoutPoint = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.llayout, "field 'mLayoutPoint'"),
                R.id.llayout, "field 'mLayoutPoint'");
    }

    /**
     * After this runs, any use of mVpage or mLayoutPoint on the target finds null until bind runs
     * again.
     */
    @Override public void unbind(T target) {

        target.mVpage = null;
        target.mLayoutPoint = null;
    }
}
