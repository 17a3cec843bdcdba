/*
 * Binds QRCodeActivity's annotated views by id from its layout and sends clicks on four views
 * (back, share, time picker and the code image) to its onClick. Each clicked view is kept so
 * unbind can detach its listener. left_iv and tv_record are both stored as fields and clickable,
 * so they use findRequiredView followed by castView. btnTimePicker and ivCodeCard are only wired
 * to clicks. Lookups throw when an id is absent or the view has the wrong type, and unbind clears
 * everything once and throws on a second call.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  private View leftIvView;

  private View recordView;

  private View timePickerView;

  private View codeCardView;

  /**
   * The one-argument form searches the whole window, starting from its decor view.
   */
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The description string is used only in the error message when the view is missing or
    // mistyped.
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'left_iv' and method 'onClick'");
    target.left_iv = Utils.castView(view, R.id.left_iv, "field 'left_iv'", LinearLayout.class);
    leftIvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on share or the
    // picker calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
    target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
    target.tipV = Utils.findRequiredViewAsType(source, R.id.time_ttttp, "field 'tipV'", TextView.class);
    // The picker button is not assigned to any activity field; only its listener is kept, so
    // unbind can clear it.
    view = Utils.findRequiredView(source, R.id.btnTimePicker, "method 'onClick'");
    timePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCodeCard, "method 'onClick'");
    codeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above instead of
    // clearing views twice.
    this.target = null;

    target.title_tv = null;
    target.left_iv = null;
    target.tv_record = null;
    target.timeTxt = null;
    target.tipV = null;

    // Detaching each listener drops the anonymous listener's reference to the activity held by
    // that view.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    timePickerView.setOnClickListener(null);
    timePickerView = null;
    codeCardView.setOnClickListener(null);
    codeCardView = null;
  }
}
