/*
 * Connects the withdrawal screen's views and clicks to WithdrawalActivity. The constructor finds
 * each required view by id and writes it into the activity's fields. It attaches debounced click
 * listeners that call the matching handler methods. It also keeps the clicked views so unbind can
 * detach them. unbind then clears every reference so the activity can be released.
 */
package com.calretix.social.ui.activity.Withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WithdrawalActivity target;

  /**
   * The three click views are held only so unbind can remove their listeners.
   */
  private View tvAllView;
  private View rlAliView;
  private View tvConfirmView;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Uses the window's decor view as the root, so all ids are looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so layout
    // changes fail at bind time instead of later.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_ali = Utils.findRequiredViewAsType(source, R.id.tv_ali, "field 'tv_ali'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onAllClick'");
    tvAllView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap does not run onConfirmClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali, "method 'onAliClick'");
    rlAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAliClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirmClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // Calling unbind twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_name = null;
    target.tv_ali = null;
    target.tv_total = null;
    target.et_money = null;
    target.tv_bind = null;
    target.rv_list = null;

    // Listeners are removed before the references are dropped; otherwise the views would still
    // hold the anonymous listeners and, through them, the activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    rlAliView.setOnClickListener(null);
    rlAliView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
