/*
 * Connects NearbyFragment to its inflated layout. The constructor finds the four required views by
 * ID, writes them into the fragment's fields, and wires tv_open to onOpenClick through a
 * debouncing click listener. unbind reverses this by clearing the fields and the listener, and it
 * may run only once.
 */
package com.calretix.social.ui.fragment.nearby;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;
import com.calretix.social.ui.customview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyFragment_ViewBinding implements Unbinder {
  private NearbyFragment target;

  private View tvOpenView;

  public NearbyFragment_ViewBinding(final NearbyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view has another type; the string
    // only names the field in that error.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.sr_layout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'sr_layout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    target.ll_loc = Utils.findRequiredViewAsType(source, R.id.ll_loc, "field 'll_loc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onOpenClick'");
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOpenClick();
      }
    });
  }

  @Override
  public void unbind() {
    NearbyFragment target = this.target;
    // target also records the bound state: it is nulled on the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.sr_layout = null;
    target.empty = null;
    target.ll_loc = null;

    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
