/*
 * Butter Knife binding for RechargeActivity: the constructor finds the two RecyclerViews and the
 * pay button in the source view, assigns the lists to the activity's fields and connects the
 * button to onPayClick. unbind reverses this by clearing those fields and removing the click
 * listener, and it may be called only once for each binding.
 */
package com.calretix.social.ui.activity.recharge;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View tvPayView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // With no root view given, the window's decor view is used, so the lookup covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.rv_money = Utils.findRequiredViewAsType(source, R.id.rv_money, "field 'rv_money'", RecyclerView.class);
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onPayClick'");
    tvPayView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one burst of
    // taps starts only one onPayClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_money = null;
    target.rv_type = null;

    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
