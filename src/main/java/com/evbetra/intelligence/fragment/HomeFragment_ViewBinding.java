package com.evbetra.intelligence.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.bluetooth_util.PullToRefrshLinearLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View titleTvView;

  private View tvRecordView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_tv, "field 'titleTv' and method 'OnClick'");
    target.titleTv = Utils.castView(view, R.id.title_tv, "field 'titleTv'", TextView.class);
    titleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.list_devices, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'OnClick'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", LinearLayout.class);
    target.homeList = Utils.findRequiredViewAsType(source, R.id.home_list, "field 'homeList'", ListView.class);
    target.top_relayout = Utils.findRequiredViewAsType(source, R.id.top_relayout, "field 'top_relayout'", RelativeLayout.class);
    target.linRefresh = Utils.findRequiredViewAsType(source, R.id.lin_refresh, "field 'linRefresh'", PullToRefrshLinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.listview = null;
    target.tvRecord = null;
    target.leftIv = null;
    target.homeList = null;
    target.top_relayout = null;
    target.linRefresh = null;

    titleTvView.setOnClickListener(null);
    titleTvView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
  }
}
