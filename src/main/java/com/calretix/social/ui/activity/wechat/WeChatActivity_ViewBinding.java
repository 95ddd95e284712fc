/*
 * Binds the WeChat screen's views for Butter Knife. The constructor finds the text field and the
 * image by id, stores them in the activity's fields and attaches click handlers that forward to
 * onWechatClick and onNextClick. unbind undoes all of this and may be called only once.
 */
package com.calretix.social.ui.activity.wechat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class WeChatActivity_ViewBinding implements Unbinder {
  private WeChatActivity target;

  private View ivWechatView;

  private View vNextView;

  @UiThread
  public WeChatActivity_ViewBinding(WeChatActivity target) {
    // Uses the window's decor view as the root that is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatActivity_ViewBinding(final WeChatActivity target, View source) {
    this.target = target;

    View view;
    target.et_wechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'et_wechat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'iv_wechat' and method 'onWechatClick'");
    target.iv_wechat = Utils.castView(view, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    ivWechatView = view;
    // The debouncing listener drops a second click posted before the first is handled, so a quick
    // double tap calls onWechatClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatClick();
      }
    });
    // v_next gets only a click handler; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.v_next, "method 'onNextClick'");
    vNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_wechat = null;
    target.iv_wechat = null;

    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    vNextView.setOnClickListener(null);
    vNextView = null;
  }
}
