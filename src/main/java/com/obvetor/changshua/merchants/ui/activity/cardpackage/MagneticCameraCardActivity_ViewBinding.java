/*
 * Fills MagneticCameraCardActivity's four view fields from the layout by id, each looked up as a
 * required view of the expected type. unbind sets those fields back to null and throws
 * IllegalStateException if it is called a second time. No click listeners are set here; initView
 * attaches them itself.
 */
package com.obvetor.changshua.merchants.ui.activity.cardpackage;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.linkage.merchants.R;

public class MagneticCameraCardActivity_ViewBinding implements Unbinder {
  public MagneticCameraCardActivity target;

  public MagneticCameraCardActivity_ViewBinding(MagneticCameraCardActivity target, View source) {
    this.target = target;

    target.photoAlbum = Utils.findRequiredViewAsType(source, R.id.tv_photo_album, "field 'photoAlbum'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancel'", TextView.class);
    target.photoGraph = Utils.findRequiredViewAsType(source, R.id.iv_photo_graph, "field 'photoGraph'", ImageView.class);
    target.surfaceview = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'surfaceview'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    // target is set to null on the first call, which is what makes a repeated unbind throw.
    MagneticCameraCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoAlbum = null;
    target.cancel = null;
    target.photoGraph = null;
    target.surfaceview = null;
  }
}
