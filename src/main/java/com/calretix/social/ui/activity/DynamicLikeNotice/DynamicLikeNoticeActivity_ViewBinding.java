/*
 * Binds the like list screen's RecyclerView, SmartRefreshLayout and EmptyView fields by id, and
 * nulls them in unbind. Because unbind also nulls the kept target, a second call throws instead of
 * clearing the fields twice.
 */
package com.calretix.social.ui.activity.DynamicLikeNotice;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.social.R;
import com.calretix.social.ui.customview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicLikeNoticeActivity_ViewBinding implements Unbinder {
  private DynamicLikeNoticeActivity target;

  @UiThread
  public DynamicLikeNoticeActivity_ViewBinding(DynamicLikeNoticeActivity target) {
    // When no root is passed, the search starts at the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicLikeNoticeActivity_ViewBinding(DynamicLikeNoticeActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or a view of the wrong type stops binding with an
    // exception.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.sr_layout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'sr_layout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
  }

  @Override
  public void unbind() {
    DynamicLikeNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.sr_layout = null;
    target.empty = null;
  }
}
