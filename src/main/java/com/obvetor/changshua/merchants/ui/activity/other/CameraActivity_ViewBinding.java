/*
 * Wires the four view fields of a CameraActivity to views found in a source view by resource id,
 * and clears them again through ButterKnife's Unbinder contract.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.linkage.merchants.R;

public class CameraActivity_ViewBinding implements Unbinder {
  public CameraActivity target;

  /**
   * Each lookup throws an error naming the field if the id is absent from source or the view has
   * another type, so the layout must contain all four views.
   */
  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    target.photoAlbum = Utils.findRequiredViewAsType(source, R.id.tv_photo_album, "field 'photoAlbum'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancel'", TextView.class);
    target.photoGraph = Utils.findRequiredViewAsType(source, R.id.iv_photo_graph, "field 'photoGraph'", ImageView.class);
    target.surfaceview = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'surfaceview'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    // Nulling target before clearing the fields makes any second unbind throw rather than touch
    // the activity again.
    CameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoAlbum = null;
    target.cancel = null;
    target.photoGraph = null;
    target.surfaceview = null;
  }
}
