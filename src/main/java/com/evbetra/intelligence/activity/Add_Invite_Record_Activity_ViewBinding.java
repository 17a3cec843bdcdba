/*
 * Connects an Add_Invite_Record_Activity to its layout. The constructor stores the title, record
 * list and empty-state views in the activity's fields. It then attaches a debounced click listener
 * to left_iv that calls the activity's onClick, which finishes the screen. unbind clears these
 * references once and throws if called again.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class Add_Invite_Record_Activity_ViewBinding implements Unbinder {
  private Add_Invite_Record_Activity target;

  private View view2131296777;

  @UiThread
  public Add_Invite_Record_Activity_ViewBinding(Add_Invite_Record_Activity target) {
    // Views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Add_Invite_Record_Activity_ViewBinding(final Add_Invite_Record_Activity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.history_list = Utils.findRequiredViewAsType(source, R.id.list_history, "field 'history_list'", XRecyclerView.class);
    target.none_msg = Utils.findRequiredViewAsType(source, R.id.none_msg, "field 'none_msg'", RelativeLayout.class);
    // The left_iv view has no activity field, so the binding keeps it in order to remove its
    // listener on unbind.
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Add_Invite_Record_Activity target = this.target;
    // The first unbind nulls target, so any repeat call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.history_list = null;
    target.none_msg = null;

    view2131296777.setOnClickListener(null);
    view2131296777 = null;
  }
}
