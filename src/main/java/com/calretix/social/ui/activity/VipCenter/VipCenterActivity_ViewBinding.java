/*
 * Connects VipCenterActivity's six view fields to views in its layout and attaches click handlers
 * for the open button and the agreement link. unbind undoes all of this. Each lookup uses the
 * required variant, so a missing id fails at bind time, and the error message quotes the field or
 * method name. The two clickable views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.calretix.social.ui.activity.VipCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class VipCenterActivity_ViewBinding implements Unbinder {
  private VipCenterActivity target;

  private View llOpenView;

  private View tvXyView;

  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rv_money = Utils.findRequiredViewAsType(source, R.id.rv_money, "field 'rv_money'", RecyclerView.class);
    target.rv_vip = Utils.findRequiredViewAsType(source, R.id.rv_vip, "field 'rv_vip'", RecyclerView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_open, "method 'onOpenClick'");
    llOpenView = view;
    // The debouncing listener suppresses a second click delivered in the same main-loop pass, so a
    // fast double tap opens the payment dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onXyClick'");
    tvXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXyClick();
      }
    });
  }

  @Override
  public void unbind() {
    VipCenterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_name = null;
    target.tv_time = null;
    target.rv_money = null;
    target.rv_vip = null;
    target.tv_total = null;

    // Removing the listeners drops their references to the activity held through the clickable
    // views.
    llOpenView.setOnClickListener(null);
    llOpenView = null;
    tvXyView.setOnClickListener(null);
    tvXyView = null;
  }
}
