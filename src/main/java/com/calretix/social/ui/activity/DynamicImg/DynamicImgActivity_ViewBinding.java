/*
 * Binds and clears the image viewer's PhotoView field. The constructor looks up R.id.iv_img under
 * the given root and keeps the target; unbind nulls both the field and the kept target, so it can
 * run only once.
 */
package com.calretix.social.ui.activity.DynamicImg;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.social.R;
import com.luck.picture.lib.photoview.PhotoView;

public class DynamicImgActivity_ViewBinding implements Unbinder {
  private DynamicImgActivity target;

  @UiThread
  public DynamicImgActivity_ViewBinding(DynamicImgActivity target) {
    // With no root given, the search starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicImgActivity_ViewBinding(DynamicImgActivity target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", PhotoView.class);
  }

  @Override
  public void unbind() {
    DynamicImgActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
  }
}
