/*
 * Wires the complaint-detail screen's views into the fields of a ComplaintInfoActivity and sends
 * five clickable views to its onClick method. The constructor looks up each view by id in the
 * source view, casts it to the field's type and assigns it. For the clickable views it also
 * attaches a debouncing listener that calls target.onClick. Build it only after the activity's
 * layout is inflated, because every lookup is required and fails otherwise. unbind() reverses the
 * work once: it nulls the activity's fields and detaches the listeners.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class ComplaintInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind nulls it, and a null here marks the bindings as
   * cleared.
   */
  private ComplaintInfoActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener; these references are not
   * used for anything else.
   */
  private View tvRecordView;

  private View btnCommitView;

  private View btnEvaluationView;

  private View btnSendView;

  private View leftIvView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run or
   * every lookup fails.
   */
  public ComplaintInfoActivity_ViewBinding(ComplaintInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintInfoActivity_ViewBinding(final ComplaintInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // the wrong class; the quoted description names the field in that message.
    target.rl_complain_info = Utils.findRequiredViewAsType(source, R.id.rl_complain_info, "field 'rl_complain_info'", RelativeLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // Clickable views are found and cast in two steps because the same View object is stored in a
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
    target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
    tvRecordView = view;
    // The debouncing listener ignores repeated taps in quick succession, then hands the view to
    // onClick, which can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_creation_time = Utils.findRequiredViewAsType(source, R.id.tv_creation_time, "field 'tv_creation_time'", TextView.class);
    target.ll_order_info = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'll_order_info'", LinearLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_process_time = Utils.findRequiredViewAsType(source, R.id.tv_process_time, "field 'tv_process_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.rv_chat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rv_chat'", RecyclerView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Evaluation, "field 'btn_Evaluation' and method 'onClick'");
    target.btn_Evaluation = Utils.castView(view, R.id.btn_Evaluation, "field 'btn_Evaluation'", Button.class);
    btnEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_input = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rl_input'", RelativeLayout.class);
    target.etv_input_text = Utils.findRequiredViewAsType(source, R.id.etv_input_text, "field 'etv_input_text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClick'");
    // btn_send is cast to TextView, not Button, so the layout view only needs to be a TextView or
    // a subclass.
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", TextView.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // left_iv is bound only for its click and not to a field, so leftIvView is the only reference
    // kept to it.
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintInfoActivity target = this.target;
    // A second unbind call throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the exception above.
    this.target = null;

    target.rl_complain_info = null;
    target.title_tv = null;
    target.tv_record = null;
    target.tv_creation_time = null;
    target.ll_order_info = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_type = null;
    target.tv_process_time = null;
    target.tv_content = null;
    target.rv_img = null;
    target.rv_chat = null;
    target.rl_bottom = null;
    target.btn_commit = null;
    target.btn_Evaluation = null;
    target.rl_input = null;
    target.etv_input_text = null;
    target.btn_send = null;

    // Removing the listeners stops the views from holding the anonymous listeners, and through
    // them the activity, after unbind.
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnEvaluationView.setOnClickListener(null);
    btnEvaluationView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
