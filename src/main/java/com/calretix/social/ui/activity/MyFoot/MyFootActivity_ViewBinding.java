/*
 * Looks up the list, refresh layout and empty view by id in the given root and assigns them to the
 * activity's fields, throwing if any is missing or of the wrong type. unbind clears those fields
 * and the stored target, so a second call throws IllegalStateException.
 */
package com.calretix.social.ui.activity.MyFoot;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.social.R;
import com.calretix.social.ui.customview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFootActivity_ViewBinding implements Unbinder {
  private MyFootActivity target;

  public MyFootActivity_ViewBinding(MyFootActivity target) {
    // The single-argument form uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public MyFootActivity_ViewBinding(MyFootActivity target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.sr_layout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'sr_layout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
  }

  @Override
  public void unbind() {
    MyFootActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.sr_layout = null;
    target.empty = null;
  }
}
