/*
 * Looks up each view of the bound dialog layout by resource id and stores it in the matching
 * package-private field of BindWechatDialog, then clears those fields on unbind. ButterKnife.bind
 * in BindWechatDialog.onCreateView creates it, and onDestroyView calls unbind. The dialog's view
 * fields are therefore non-null only between those two calls.
 */
package com.calretix.social.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class BindWechatDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private BindWechatDialog target;

  public BindWechatDialog_ViewBinding(BindWechatDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated view or the view has another type.
    // The quoted text names the field in that error.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.tv_zs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tv_zs'", TextView.class);
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
    target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_wechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindWechatDialog target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The dialog reference is dropped first, so the binder keeps nothing once the fields are
    // cleared.
    this.target = null;

    target.rl_title = null;
    target.tv_name = null;
    target.iv_img = null;
    target.tv_msg = null;
    target.tv_vip = null;
    target.tv_zs = null;
    target.tv_wechat = null;
    target.iv_wechat = null;
    target.tv_title = null;
    target.ll_wechat = null;
    target.tv_copy = null;
    target.iv_close = null;
  }
}
