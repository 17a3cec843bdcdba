/*
 * Binds views of a RemoteDoorActivity layout to the activity's fields and routes clicks on three
 * of them to its onClick, then undoes all of it in unbind. The constructor looks each id up under
 * a source view and stores the typed views in the activity. It also keeps the three clickable
 * views in its own fields, because two of them have no activity field and unbind needs all three
 * to detach their listeners. unbind may run once; it nulls the target first, so a second call
 * throws.
 */
package com.evbetra.intelligence.activity;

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

public class RemoteDoorActivity_ViewBinding implements Unbinder {
  private RemoteDoorActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the next two fields serve the same
   * purpose for their ids.
   */
  private View view7f0900e3;

  private View view7f090082;

  private View view7f090083;

  /**
   * Searches the window's decor view, so the activity's content layout must already be set when
   * this runs, or the required lookups fail.
   */
  public RemoteDoorActivity_ViewBinding(RemoteDoorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemoteDoorActivity_ViewBinding(final RemoteDoorActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    // The description string goes into the exception raised when the id is missing, so it names
    // both the field and the click method.
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'onClick'");
    target.leftIv = Utils.castView(view, R.id.left_iv, "field 'leftIv'", LinearLayout.class);
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.openDoorList = Utils.findRequiredViewAsType(source, R.id.open_door_list, "field 'openDoorList'", XRecyclerView.class);
    target.noneImage = Utils.findRequiredViewAsType(source, R.id.none_image, "field 'noneImage'", ImageView.class);
    target.noneData = Utils.findRequiredViewAsType(source, R.id.none_data, "field 'noneData'", RelativeLayout.class);
    target.pwd_layout = Utils.findRequiredViewAsType(source, R.id.pwd_layout, "field 'pwd_layout'", LinearLayout.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", LinearLayout.class);
    target.cpb_countdown = Utils.findRequiredViewAsType(source, R.id.cpb_countdown, "field 'cpb_countdown'", CountDownProgressBar.class);
    // Bound only for clicks: the activity has no field for this view, so this binding holds the
    // only reference kept here.
    view = Utils.findRequiredView(source, R.id.colse_it, "method 'onClick'");
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shared_it, "method 'onClick'");
    view7f090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemoteDoorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.leftIv = null;
    target.tvRecord = null;
    target.openDoorList = null;
    target.noneImage = null;
    target.noneData = null;
    target.pwd_layout = null;
    target.bannerLayout = null;
    target.cpb_countdown = null;

    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
  }
}
