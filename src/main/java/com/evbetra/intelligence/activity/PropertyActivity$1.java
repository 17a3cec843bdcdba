/*
 * A multi-click listener that keeps the PropertyActivity passed to it; on a click it only writes a
 * debug log line, and the stored activity is never read here.
 */
package com.evbetra.intelligence.activity;

import android.view.View;

import com.evbetra.intelligence.libdemo.KLog;
import com.evbetra.intelligence.view.OnMultiClickListener;

class PropertyActivity$1 extends OnMultiClickListener {

  final PropertyActivity activity;

  PropertyActivity$1(final PropertyActivity propertyActivity) {
      super();
      this.activity = propertyActivity;
  }


  @Override
  public void onMultiClick(final View view) {
    KLog.d("mRetryClickListener onClick()");
  }
}
