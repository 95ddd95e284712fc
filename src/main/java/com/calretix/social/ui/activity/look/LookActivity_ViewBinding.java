/*
 * Finds LookActivity's two views by id, assigns them to its fields and clears them on unbind. The
 * one-argument constructor searches the activity window's decor view. findRequiredViewAsType fails
 * if a view is missing or has another type.
 */
package com.calretix.social.ui.activity.look;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.social.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LookActivity_ViewBinding implements Unbinder {
  private LookActivity target;

  public LookActivity_ViewBinding(LookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookActivity_ViewBinding(LookActivity target, View source) {
    this.target = target;

    target.sr_layout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'sr_layout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LookActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sr_layout = null;
    target.rv_list = null;
  }
}
