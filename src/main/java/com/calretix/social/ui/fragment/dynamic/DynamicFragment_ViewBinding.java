/*
 * Butter Knife binding for DynamicFragment: the constructor looks up each bound id in the inflated
 * root and assigns it to the matching fragment field, failing if a view is missing or has the
 * wrong type. unbind clears those fields so the fragment no longer holds the views.
 */
package com.calretix.social.ui.fragment.dynamic;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.social.R;
import com.calretix.social.ui.customview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
    this.target = target;

    target.v_banner = Utils.findRequiredViewAsType(source, R.id.v_banner, "field 'v_banner'", XBanner.class);
    target.sr_layout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'sr_layout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
  }

  @Override
  public void unbind() {
    DynamicFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_banner = null;
    target.sr_layout = null;
    target.rv_list = null;
    target.iv_bg = null;
    target.empty = null;
  }
}
