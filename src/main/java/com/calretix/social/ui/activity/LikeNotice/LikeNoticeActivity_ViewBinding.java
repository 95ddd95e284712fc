/*
 * Looks up the activity's list, refresh layout and empty-state views by id, assigns them to its
 * fields, and nulls them again on unbind.
 */
package com.calretix.social.ui.activity.LikeNotice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.social.R;
import com.calretix.social.ui.customview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LikeNoticeActivity_ViewBinding implements Unbinder {
  private LikeNoticeActivity target;

  public LikeNoticeActivity_ViewBinding(LikeNoticeActivity target) {
    // With no explicit root, the lookup starts at the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LikeNoticeActivity_ViewBinding(LikeNoticeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if the view has a different type.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.sr_layout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'sr_layout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeNoticeActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.sr_layout = null;
    target.empty = null;
  }
}
