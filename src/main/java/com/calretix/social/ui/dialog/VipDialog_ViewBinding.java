/*
 * Binds VipDialog's six view fields to their layout ids and routes taps on the pay and agreement
 * views to onPayClick and onXyClick. The two click targets are kept in fields only so that unbind
 * can detach their listeners. unbind then drops the target and every bound reference, and it may
 * be called only once. A missing or mistyped id makes binding fail when the view is created.
 */
package com.calretix.social.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;
import com.stx.xhb.androidx.XBanner;

public class VipDialog_ViewBinding implements Unbinder {
  private VipDialog target;

  private View payView;
  private View xyView;

  @UiThread
  public VipDialog_ViewBinding(final VipDialog target, View source) {
    this.target = target;

    View view;
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.v_banner = Utils.findRequiredViewAsType(source, R.id.v_banner, "field 'v_banner'", XBanner.class);
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    target.ll_ali = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'll_ali'", LinearLayout.class);
    target.ll_wechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a fast
    // double tap on pay calls onPayClick once.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onPayClick'");
    this.payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onXyClick'");
    this.xyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onXyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipDialog target = this.target;
    // A binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.v_banner = null;
    target.rv_type = null;
    target.ll_ali = null;
    target.ll_wechat = null;
    target.iv_close = null;

    // Detaching the listeners stops later taps from calling into a dialog whose view fields have
    // been cleared.
    payView.setOnClickListener(null);
    payView = null;
    xyView.setOnClickListener(null);
    xyView = null;
  }
}
