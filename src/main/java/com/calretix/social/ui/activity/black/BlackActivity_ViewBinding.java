/*
 * Assigns the blacklist screen's RecyclerView field from the layout and clears it on unbind, which
 * throws if called a second time. The lookup throws when the id is missing or the view is not a
 * RecyclerView.
 */
package com.calretix.social.ui.activity.black;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class BlackActivity_ViewBinding implements Unbinder {
  private BlackActivity target;

  public BlackActivity_ViewBinding(BlackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlackActivity_ViewBinding(BlackActivity target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BlackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
  }
}
