/*
 * Butter Knife binding that fills the activity's two view fields and wires clicks on the image and
 * save button. It keeps those views so unbind can detach their listeners.
 */
package com.calretix.social.ui.activity.EditWechat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class EditWeChatActivity_ViewBinding implements Unbinder {
  private EditWeChatActivity target;

  /**
   * Kept only so unbind can remove the click listener attached here.
   */
  private View ivWechatView;

  private View tvSaveView;

  public EditWeChatActivity_ViewBinding(EditWeChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditWeChatActivity_ViewBinding(final EditWeChatActivity target, View source) {
    this.target = target;

    View view;
    target.et_wechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'et_wechat'", EditText.class);
    // The message names both the field and the method because this one view supplies both.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'iv_wechat' and method 'onWechatClick'");
    target.iv_wechat = Utils.castView(view, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    ivWechatView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so one tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatClick();
      }
    });
    // tv_save gets no activity field and only carries the click handler, so the message names just
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onNextClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditWeChatActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_wechat = null;
    target.iv_wechat = null;

    // Listeners are detached so the views stop referring to the activity's handlers.
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
