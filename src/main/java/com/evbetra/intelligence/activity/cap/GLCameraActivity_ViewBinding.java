/*
 * Finds GLCameraActivity's title and camera preview views by id, stores them in its fields, and
 * routes debounced clicks on left_iv and take_photo_btn to onClick. unbind nulls the fields,
 * detaches both listeners, and throws if called twice.
 */
package com.evbetra.intelligence.activity.cap;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetra.intelligence.R;

public class GLCameraActivity_ViewBinding implements Unbinder {
  private GLCameraActivity target;

  private View leftIvView;

  private View takePhotoBtnView;

  public GLCameraActivity_ViewBinding(GLCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GLCameraActivity_ViewBinding(final GLCameraActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // camera_preview must be a SurfaceView, or the typed lookup throws IllegalStateException.
    target.cameraPreview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'cameraPreview'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_photo_btn, "method 'onClick'");
    takePhotoBtnView = view;
    // Debouncing makes a quick double tap reach onClick once, so one burst of taps asks for one
    // picture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GLCameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.cameraPreview = null;

    // Removing the take_photo_btn listener keeps a click after unbind from reaching onClick.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    takePhotoBtnView.setOnClickListener(null);
    takePhotoBtnView = null;
  }
}
