/*
 * Connects ClassifyListFragment's shuoming_list field to the view with that id inside the given
 * root view, and fails at bind time if that view is missing or has another type. unbind sets the
 * field back to null, and a second unbind throws IllegalStateException.
 */
package com.evbetra.intelligence.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;

public class ClassifyListFragment_ViewBinding implements Unbinder {
  private ClassifyListFragment target;

  public ClassifyListFragment_ViewBinding(ClassifyListFragment target, View source) {
    this.target = target;

    target.shuoming_list = Utils.findRequiredViewAsType(source, R.id.shuoming_list, "field 'shuoming_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassifyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shuoming_list = null;
  }
}
