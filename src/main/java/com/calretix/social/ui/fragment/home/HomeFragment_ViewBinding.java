/*
 * Binds HomeFragment's view fields and its two click handlers from an inflated layout, and clears
 * them again on unbind, in the ButterKnife binding pattern.
 */
package com.calretix.social.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.calretix.social.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View ivSexView;

  private View llCityView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.tb_home = Utils.findRequiredViewAsType(source, R.id.tb_home, "field 'tb_home'", XTabLayout.class);
    target.vp_home = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vp_home'", ViewPager.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    // iv_sex is both a bound field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_sex, "field 'iv_sex' and method 'onSexClick'");
    target.iv_sex = Utils.castView(view, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    // The clicked views are kept so that unbind can detach their listeners.
    ivSexView = view;
    // The debouncing listener drops rapid repeat clicks before calling onSexClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSexClick();
      }
    });
    // ll_city has no field and is bound only for onCityClick.
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onCityClick'");
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so that it no longer holds views from the released layout.
    target.ll_tab = null;
    target.tb_home = null;
    target.vp_home = null;
    target.tv_city = null;
    target.iv_sex = null;

    ivSexView.setOnClickListener(null);
    ivSexView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
  }
}
