/*
 * Binds SystemNoticeActivity's three view fields by id from the given root and clears them again
 * in unbind. A lookup fails if a view is missing or has the wrong type, and unbind may be called
 * once; a second call throws IllegalStateException.
 */
package com.calretix.social.ui.activity.SystemNotice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.social.R;
import com.calretix.social.ui.customview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemNoticeActivity_ViewBinding implements Unbinder {
  private SystemNoticeActivity target;

  public SystemNoticeActivity_ViewBinding(SystemNoticeActivity activity) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  public SystemNoticeActivity_ViewBinding(SystemNoticeActivity target, View source) {
    this.target = target;

    target.sr_layout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'sr_layout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
  }

  @Override
  public void unbind() {
    SystemNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sr_layout = null;
    target.rv_list = null;
    target.empty = null;
  }
}
