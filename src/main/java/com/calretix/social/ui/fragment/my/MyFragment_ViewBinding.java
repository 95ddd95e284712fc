/*
 * Connects MyFragment to its inflated layout: the constructor looks up four display views into the
 * fragment's fields and attaches a click listener to twelve row views, each forwarding to one
 * @OnClick method. unbind reverses this, clearing the fragment's fields and every listener, and
 * may run only once. MVPBaseFragment creates the binding in onCreateView through ButterKnife.bind
 * and calls unbind in onDestroyView, so the fragment's bound fields are usable only between those
 * two points.
 */
package com.calretix.social.ui.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private MyFragment target;

  /**
   * Each row view is kept so unbind can remove its listener later.
   */
  private View view_ll_my_user;

  private View view_ll_album;

  private View view_ll_dynamic;

  private View view_ll_foot;

  private View view_ll_look;

  private View view_ll_vip;

  private View view_ll_auth;

  private View view_ll_wechat;

  private View view_ll_bag;

  private View view_ll_share;

  private View view_ll_service;

  private View view_ll_set;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.ll_my_title = Utils.findRequiredViewAsType(source, R.id.ll_my_title, "field 'll_my_title'", LinearLayout.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    // The method name string only feeds the error raised when the row view is absent.
    view = Utils.findRequiredView(source, R.id.ll_my_user, "method 'onUserClick'");
    view_ll_my_user = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClick();
      }
    });
    // The same pattern repeats for every remaining row: find the view, remember it, attach a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_album, "method 'onAlbumClick'");
    view_ll_album = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlbumClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dynamic, "method 'onDynamicClick'");
    view_ll_dynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDynamicClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_foot, "method 'onFootClick'");
    view_ll_foot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFootClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look, "method 'onLookClick'");
    view_ll_look = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'onVipClick'");
    view_ll_vip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auth, "method 'onAuthClick'");
    view_ll_auth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onWechatClick'");
    view_ll_wechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bag, "method 'onBagClick'");
    view_ll_bag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBagClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onShareClick'");
    view_ll_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onServiceClick'");
    view_ll_service = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "method 'onSetClick'");
    view_ll_set = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field so the fragment's fields can still be
    // cleared below.
    MyFragment target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the fragment's references to the destroyed view tree.
    target.ll_my_title = null;
    target.iv_header = null;
    target.tv_name = null;
    target.tv_vip = null;

    // Each anonymous listener captures target, so the listener is removed before the row reference
    // is dropped.
    view_ll_my_user.setOnClickListener(null);
    view_ll_my_user = null;
    view_ll_album.setOnClickListener(null);
    view_ll_album = null;
    view_ll_dynamic.setOnClickListener(null);
    view_ll_dynamic = null;
    view_ll_foot.setOnClickListener(null);
    view_ll_foot = null;
    view_ll_look.setOnClickListener(null);
    view_ll_look = null;
    view_ll_vip.setOnClickListener(null);
    view_ll_vip = null;
    view_ll_auth.setOnClickListener(null);
    view_ll_auth = null;
    view_ll_wechat.setOnClickListener(null);
    view_ll_wechat = null;
    view_ll_bag.setOnClickListener(null);
    view_ll_bag = null;
    view_ll_share.setOnClickListener(null);
    view_ll_share = null;
    view_ll_service.setOnClickListener(null);
    view_ll_service = null;
    view_ll_set.setOnClickListener(null);
    view_ll_set = null;
  }
}
