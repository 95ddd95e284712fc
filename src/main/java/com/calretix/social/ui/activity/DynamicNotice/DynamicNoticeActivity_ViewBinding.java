/*
 * Butter Knife binding that fills the activity's three view fields from its layout and clears them
 * again on unbind.
 */
package com.calretix.social.ui.activity.DynamicNotice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.social.R;
import com.calretix.social.ui.customview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicNoticeActivity_ViewBinding implements Unbinder {
  private DynamicNoticeActivity target;

  public DynamicNoticeActivity_ViewBinding(DynamicNoticeActivity target) {
    // The one-argument form looks views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicNoticeActivity_ViewBinding(DynamicNoticeActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type, and the quoted string names the
    // field in that error.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.sr_layout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'sr_layout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
  }

  @Override
  public void unbind() {
    DynamicNoticeActivity target = this.target;
    // Unbinding is allowed once, and a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.sr_layout = null;
    target.empty = null;
  }
}
