/*
 * Assigns the bag screen's tab strip and view pager fields from the layout and clears them on
 * unbind. Lookups start from the decor view when no root is given, and they throw if an id is
 * missing or the view is not of the requested type. Calling unbind a second time throws.
 */
package com.calretix.social.ui.activity.bag;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.calretix.social.R;

public class BagActivity_ViewBinding implements Unbinder {
  private BagActivity target;

  public BagActivity_ViewBinding(BagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BagActivity_ViewBinding(BagActivity target, View source) {
    this.target = target;

    target.tb_home = Utils.findRequiredViewAsType(source, R.id.tb_home, "field 'tb_home'", XTabLayout.class);
    target.vp_home = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vp_home'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_home = null;
    target.vp_home = null;
  }
}
