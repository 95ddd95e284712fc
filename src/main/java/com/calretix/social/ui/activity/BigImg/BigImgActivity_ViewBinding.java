/*
 * Wires BigImgActivity's views from its layout. The pager, title bar, counter, toggle and delete
 * views go into the activity's fields, and the toggle, delete and back views get click listeners
 * that call onFireClick, onDelClick and onBackClick. unbind reverses this once, clearing the
 * fields and listeners so the views no longer reference the activity.
 */
package com.calretix.social.ui.activity.BigImg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class BigImgActivity_ViewBinding implements Unbinder {
  private BigImgActivity target;

  private View tvFireView;

  private View ivDelView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * layout.
   */
  public BigImgActivity_ViewBinding(BigImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BigImgActivity_ViewBinding(final BigImgActivity target, View source) {
    this.target = target;

    View view;
    target.vp_img = Utils.findRequiredViewAsType(source, R.id.vp_img, "field 'vp_img'", ViewPager.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // A view that is both a field and a click target is found once as a View, kept for unbind,
    // then cast to its field type.
    view = Utils.findRequiredView(source, R.id.tv_fire, "field 'tv_fire' and method 'onFireClick'");
    target.tv_fire = Utils.castView(view, R.id.tv_fire, "field 'tv_fire'", TextView.class);
    tvFireView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap triggers onFireClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFireClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onDelClick'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    BigImgActivity target = this.target;
    // Calling unbind twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_img = null;
    target.rl_title = null;
    target.tv_num = null;
    target.tv_fire = null;
    target.iv_del = null;

    tvFireView.setOnClickListener(null);
    tvFireView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
