package com.evbetra.intelligence.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class EvaluateUndoneFragment_ViewBinding implements Unbinder {
  private EvaluateUndoneFragment target;

  public EvaluateUndoneFragment_ViewBinding(EvaluateUndoneFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.reviewed_xrview, "field 'listView'", XRecyclerView.class);
    target.noneMsg = Utils.findRequiredViewAsType(source, R.id.none_msg, "field 'noneMsg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EvaluateUndoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.noneMsg = null;
  }
}
