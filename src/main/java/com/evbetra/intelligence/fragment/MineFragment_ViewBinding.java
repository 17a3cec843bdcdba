package com.evbetra.intelligence.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evbetra.intelligence.R;

/**
 * Binds the head, name, address and face-status views; every listed click goes to onClick,
 * which picks the action by view id.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View view7f0905ce;

  private View view7f0905d5;

  private View view7f0905d4;

  private View view7f0905d2;

  private View view7f0905d3;

  private View view7f090486;

  private View view7f0905cf;

  private View view7f0905d0;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.face_view = Utils.findRequiredViewAsType(source, R.id.face_layout_txt, "field 'face_view'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlCodeOpen, "field 'rlCodeOpen' and method 'onClick'");
    target.rlCodeOpen = Utils.castView(view, R.id.rlCodeOpen, "field 'rlCodeOpen'", RelativeLayout.class);
    view7f0905ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "method 'onClick'");
    view7f0905d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.instructions, "method 'onClick'");
    view7f0905d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_key, "method 'onClick'");
    view7f0905d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_house, "method 'onClick'");
    view7f0905d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtl_data, "method 'onClick'");
    view7f090486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.temporary_layout, "method 'onClick'");
    view7f0905cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.face_login, "method 'onClick'");
    view7f0905d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_iv = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.face_view = null;
    target.rlCodeOpen = null;

    view7f0905ce.setOnClickListener(null);
    view7f0905ce = null;
    view7f0905d5.setOnClickListener(null);
    view7f0905d5 = null;
    view7f0905d4.setOnClickListener(null);
    view7f0905d4 = null;
    view7f0905d2.setOnClickListener(null);
    view7f0905d2 = null;
    view7f0905d3.setOnClickListener(null);
    view7f0905d3 = null;
    view7f090486.setOnClickListener(null);
    view7f090486 = null;
    view7f0905cf.setOnClickListener(null);
    view7f0905cf = null;
    view7f0905d0.setOnClickListener(null);
    view7f0905d0 = null;
  }
}
