/*
 * Binds CameraFaceActivity's eight annotated views by id and sends clicks on cap_start and left_iv
 * to its onClick, each through a debouncing listener. The two clickable views are kept in fields
 * so unbind can remove their listeners. unbind also nulls every bound field and throws if it is
 * called a second time.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.custom_view.CircleImageView;

public class CameraFaceActivity_ViewBinding implements Unbinder {
    private CameraFaceActivity target;

    private View view7f090209;
    private View view7f0900d1;

    public CameraFaceActivity_ViewBinding(CameraFaceActivity target) {
        // With no explicit root, lookups start from the window's decor view, so the layout must
        // already be set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public CameraFaceActivity_ViewBinding(final CameraFaceActivity target, View source) {
        this.target = target;

        View view;
        target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
        target.humanShape = Utils.findRequiredViewAsType(source, R.id.iv_human_shape, "field 'humanShape'", ImageView.class);
        target.tipView = Utils.findRequiredViewAsType(source, R.id.tip_txt, "field 'tipView'", TextView.class);
        // cap_start is both a field and a click target. It is found once as a plain View, cast to
        // Button for the field, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.cap_start, "field 'capStart' and method 'onClick'");
        // castView throws an exception naming the field if the view found is not a Button.
        target.capStart = Utils.castView(view, R.id.cap_start, "field 'capStart'", Button.class);
        view7f0900d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.numberTxt = Utils.findRequiredViewAsType(source, R.id.number_txt, "field 'numberTxt'", TextView.class);
        target.cgTxt = Utils.findRequiredViewAsType(source, R.id.cg_txt, "field 'cgTxt'", TextView.class);
        target.sbTxt = Utils.findRequiredViewAsType(source, R.id.sb_txt, "field 'sbTxt'", TextView.class);
        // As with the other lookups, a missing face_img id or a view that is not a CircleImageView
        // throws instead of leaving the field null.
        target.faceImg = Utils.findRequiredViewAsType(source, R.id.face_img, "field 'faceImg'", CircleImageView.class);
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
        CameraFaceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the null check above.
        this.target = null;

        target.fl_video = null;
        target.humanShape = null;
        target.tipView = null;
        target.capStart = null;
        target.numberTxt = null;
        target.cgTxt = null;
        target.sbTxt = null;
        target.faceImg = null;

        // Detaching the listeners drops the anonymous listeners' references to target, whose
        // fields were just cleared.
        view7f0900d1.setOnClickListener(null);
        view7f0900d1 = null;
        view7f090209.setOnClickListener(null);
        view7f090209 = null;
    }
}
