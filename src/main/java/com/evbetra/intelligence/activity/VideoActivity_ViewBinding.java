/*
 * Finds six clickable views by id in the source view and wires each one to VideoActivity.onClick
 * through a debounced listener, keeping each view in its own field. No activity fields are
 * assigned, so unbind only detaches the listeners and drops the references. It must run once,
 * after the constructor.
 */
package com.evbetra.intelligence.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

/**
 * Only click bindings: every id below must be in both activity_video and activity_video_heng.
 */
public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View leftIvView;

  private View btnReceivceView;

  private View btnRefView;

  private View overView;

  private View openDoorIvView;

  private View btnRefuseView;

  /**
   * Searches from the window's decor view, so the ids must exist in whichever layout the activity
   * has set before binding.
   */
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView throws IllegalStateException when its id is missing, so binding stops
    // at the first absent view and the views after it stay unbound.
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    leftIvView = view;
    // All six listeners call the same onClick and pass the clicked view, so onClick can tell the
    // six apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_receivce, "method 'onClick'");
    btnReceivceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ref, "method 'onClick'");
    btnRefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.over, "method 'onClick'");
    overView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_door_iv, "method 'onClick'");
    openDoorIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "method 'onClick'");
    btnRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Checks the field directly, with no local copy, because there are no activity fields to
    // clear; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener keeps a late click from calling onClick after unbind.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    btnReceivceView.setOnClickListener(null);
    btnReceivceView = null;
    btnRefView.setOnClickListener(null);
    btnRefView = null;
    overView.setOnClickListener(null);
    overView = null;
    openDoorIvView.setOnClickListener(null);
    openDoorIvView = null;
    btnRefuseView.setOnClickListener(null);
    btnRefuseView = null;
  }
}
