/*
 * Fills each view field of BagFragment by looking up its id in the source view. It also wires
 * clicks on tv_b to onButtonClick through a debouncing listener. Each findRequired lookup throws
 * if the id is missing or the view has the wrong type. unbind clears every field and the click
 * listener, and a second call throws IllegalStateException.
 */
package com.calretix.social.ui.fragment.bag;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;
import com.calretix.social.ui.customview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BagFragment_ViewBinding implements Unbinder {
  private BagFragment target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View tvBView;

  public BagFragment_ViewBinding(final BagFragment target, View source) {
    this.target = target;

    View view;
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // A single lookup serves both the tv_b field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_b, "field 'tv_b' and method 'onButtonClick'");
    target.tv_b = Utils.castView(view, R.id.tv_b, "field 'tv_b'", TextView.class);
    tvBView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it resets, so a fast double
    // tap calls onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.empty_order = Utils.findRequiredViewAsType(source, R.id.empty_order, "field 'empty_order'", EmptyView.class);
    target.sr_layout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'sr_layout'", SmartRefreshLayout.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.iv_zs = Utils.findRequiredViewAsType(source, R.id.iv_zs, "field 'iv_zs'", ImageView.class);
    target.tv_rmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tv_rmb'", TextView.class);
  }

  @Override
  public void unbind() {
    BagFragment target = this.target;
    // The null check marks an already-cleared binding and blocks a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.tv_b = null;
    target.rv_list = null;
    target.tv_num = null;
    target.empty_order = null;
    target.sr_layout = null;
    target.rl_bg = null;
    target.iv_zs = null;
    target.tv_rmb = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // listener.
    tvBView.setOnClickListener(null);
    tvBView = null;
  }
}
