/*
 * Connects ServiceActivity to its layout. It looks up the two text fields and the three clickable
 * rows, assigns the fields, and routes row taps to the activity's click methods through debouncing
 * listeners. The row views are kept so that unbind can detach their listeners and drop every
 * reference to the activity.
 */
package com.calretix.social.ui.activity.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  private View rlMailView;
  private View rlWechatView;
  private View rlServiceView;

  public ServiceActivity_ViewBinding(ServiceActivity target) {
    // For an activity, the whole window's decor view is the root that every lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    // The required-view lookups throw if the id is absent or has the wrong type, so a layout
    // change fails at binding time rather than later with a null field.
    target.tv_mail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tv_mail'", TextView.class);
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_mail, "method 'onMailClick'");
    rlMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onWeChatClick'");
    rlWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "method 'onServiceClick'");
    rlServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceClick();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceActivity target = this.target;
    // Calling unbind a second time is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_mail = null;
    target.tv_wechat = null;

    // Removing the listeners stops a retained view from calling into a destroyed activity.
    rlMailView.setOnClickListener(null);
    rlMailView = null;
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    rlServiceView.setOnClickListener(null);
    rlServiceView = null;
  }
}
