/*
 * Binds the album's RecyclerView and empty view, looked up from the window decor view by default,
 * and nulls both fields in unbind().
 */
package com.calretix.social.ui.activity.MyAlbum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.social.R;
import com.calretix.social.ui.customview.EmptyView;

public class MyAlbumActivity_ViewBinding implements Unbinder {
  private MyAlbumActivity target;

  @UiThread
  public MyAlbumActivity_ViewBinding(MyAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAlbumActivity_ViewBinding(MyAlbumActivity target, View source) {
    this.target = target;

    target.rv_album = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rv_album'", RecyclerView.class);
    // Throws an exception naming the field if either id is missing or has the wrong type.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAlbumActivity target = this.target;
    // Unbinding twice throws, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_album = null;
    target.emptyView = null;
  }
}
