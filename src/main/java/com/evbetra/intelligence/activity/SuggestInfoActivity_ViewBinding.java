/*
 * Looks up SuggestInfoActivity's views under a root view and writes them into its fields, in the
 * order the statements run. btn_commit, btn_Evaluation, tv_record, btn_send and left_iv also get a
 * debounced listener that passes the clicked view to the same onClick, which has to branch on its
 * id. The five clickable views are kept in fields of this class so unbind can remove their
 * listeners after nulling every field it set in the activity.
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

/**
 * Binds SuggestInfoActivity's annotated fields and its onClick handler to views, and undoes that
 * in unbind. Each lookup throws IllegalStateException naming the field when the id is missing from
 * the layout or the view has another type.
 */
public class SuggestInfoActivity_ViewBinding implements Unbinder {
  private SuggestInfoActivity target;

  /**
   * Each of these five holds one clickable view only so unbind can detach its listener; left_iv
   * has no activity field, so leftIvView is its only reference here.
   */
  private View btnCommitView;

  private View btnEvaluationView;

  private View tvRecordView;

  private View btnSendView;

  private View leftIvView;

  public SuggestInfoActivity_ViewBinding(SuggestInfoActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SuggestInfoActivity_ViewBinding(final SuggestInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.rl_complain_info = Utils.findRequiredViewAsType(source, R.id.rl_complain_info, "field 'rl_complain_info'", RelativeLayout.class);
    target.rv_chat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rv_chat'", RecyclerView.class);
    // A click target with a field is found once with findRequiredView and then type-checked with
    // castView, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    btnCommitView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run the re-enable it posts after a click, so a double tap calls onClick once.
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
    // Fields with no click use findRequiredViewAsType, which does the lookup and the type check in
    // one call.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_creation_time = Utils.findRequiredViewAsType(source, R.id.tv_creation_time, "field 'tv_creation_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
    target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.ll_order_info = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'll_order_info'", LinearLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.rl_input = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rl_input'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClick'");
    // btn_send is bound as a TextView, so the layout may use any TextView subclass for it, a
    // Button included.
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", TextView.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etv_input_text = Utils.findRequiredViewAsType(source, R.id.etv_input_text, "field 'etv_input_text'", EditText.class);
    // Only the click is bound for left_iv.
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
    SuggestInfoActivity target = this.target;
    // target is nulled first, so a second unbind throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.rl_complain_info = null;
    target.rv_chat = null;
    target.btn_commit = null;
    target.btn_Evaluation = null;
    target.iv_head = null;
    target.tv_creation_time = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_record = null;
    target.tv_type = null;
    target.ll_order_info = null;
    target.rl_bottom = null;
    target.rv_img = null;
    target.rl_input = null;
    target.btn_send = null;
    target.etv_input_text = null;

    // Clearing each listener drops the anonymous listener that refers to the activity, so the
    // views no longer keep it reachable.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnEvaluationView.setOnClickListener(null);
    btnEvaluationView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
