/*
 * Binds HomeDynamicFragment's view fields and its send click handler from an inflated layout, and
 * releases them on unbind, in the ButterKnife binding pattern.
 */
package com.calretix.social.ui.fragment.homeDynamic;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.calretix.social.R;

public class HomeDynamicFragment_ViewBinding implements Unbinder {
  private HomeDynamicFragment target;

  private View ivSendView;

  public HomeDynamicFragment_ViewBinding(final HomeDynamicFragment target, View source) {
    this.target = target;

    View view;
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.tb_dynamic = Utils.findRequiredViewAsType(source, R.id.tb_dynamic, "field 'tb_dynamic'", XTabLayout.class);
    target.vp_dynamic = Utils.findRequiredViewAsType(source, R.id.vp_dynamic, "field 'vp_dynamic'", ViewPager.class);
    // iv_send has no field in the fragment and is looked up only to attach onSendClick.
    view = Utils.findRequiredView(source, R.id.iv_send, "method 'onSendClick'");
    // Kept so that unbind can detach its listener.
    ivSendView = view;
    // The debouncing listener drops rapid repeat taps before calling onSendClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeDynamicFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so that it stops referencing the released layout.
    target.ll_tab = null;
    target.tb_dynamic = null;
    target.vp_dynamic = null;

    ivSendView.setOnClickListener(null);
    ivSendView = null;
  }
}
