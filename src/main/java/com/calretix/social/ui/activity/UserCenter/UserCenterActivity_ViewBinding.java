/*
 * Connects UserCenterActivity to its layout. The constructor looks up each view by id and stores
 * it in the activity's field; for clickable views it also installs a debouncing listener that
 * calls the matching activity handler. The six click sources are kept here so unbind can later
 * remove their listeners. unbind nulls every view field and this binding's target, and a second
 * call throws IllegalStateException. Every lookup is required, so the activity's content view must
 * be set before the constructor runs.
 */
package com.calretix.social.ui.activity.UserCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.calretix.social.R;
import com.calretix.social.ui.customview.SlidingDrawerLayout;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private UserCenterActivity target;

  /**
   * These click sources are kept only so unbind can detach their listeners.
   */
  private View ivImgView;

  private View ivMoreView;

  private View llLikeView;

  private View llWechatView;

  private View ivBackView;

  private View tvChatView;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Activities bind against the window's decor view, which must already hold the inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'iv_img' and method 'onImgClick'");
    target.iv_img = Utils.castView(view, R.id.iv_img, "field 'iv_img'", ImageView.class);
    ivImgView = view;
    // The debouncing listener ignores further taps until the previous click has been processed, so
    // a quick double tap on the avatar calls onImgClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgClick();
      }
    });
    target.menu_view = Utils.findRequiredViewAsType(source, R.id.menu_view, "field 'menu_view'", SlidingDrawerLayout.class);
    target.tb_user = Utils.findRequiredViewAsType(source, R.id.tb_user, "field 'tb_user'", XTabLayout.class);
    target.vp_user = Utils.findRequiredViewAsType(source, R.id.vp_user, "field 'vp_user'", ViewPager.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.rl_titlel = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_titlel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onMoreLClick'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreLClick();
      }
    });
    target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.iv_get_wechat = Utils.findRequiredViewAsType(source, R.id.iv_get_wecaht, "field 'iv_get_wechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'll_like' and method 'onLikeCLick'");
    target.ll_like = Utils.castView(view, R.id.ll_like, "field 'll_like'", LinearLayout.class);
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeCLick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'll_wechat' and method 'onWechatClick'");
    target.ll_wechat = Utils.castView(view, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatClick();
      }
    });
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", TextView.class);
    target.iv_new = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'iv_new'", ImageView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.ll_sex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'll_sex'", LinearLayout.class);
    // iv_back and tv_chat have no field in the activity, so only their listeners are wired and
    // their views kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onChatClick'");
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterActivity target = this.target;
    // This null check makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the view tree.
    target.iv_img = null;
    target.menu_view = null;
    target.tb_user = null;
    target.vp_user = null;
    target.tv_name = null;
    target.iv_sex = null;
    target.tv_age = null;
    target.tv_user = null;
    target.rl_titlel = null;
    target.iv_more = null;
    target.iv_wechat = null;
    target.iv_vip = null;
    target.iv_like = null;
    target.iv_get_wechat = null;
    target.ll_like = null;
    target.ll_wechat = null;
    target.tv_introduce = null;
    target.tv_online = null;
    target.iv_new = null;
    target.tv_city = null;
    target.ll_sex = null;

    // The listeners are removed as well because each one holds the activity as its target.
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
  }
}
