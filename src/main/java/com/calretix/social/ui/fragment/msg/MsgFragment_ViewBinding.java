package com.calretix.social.ui.fragment.msg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

/**
 * Binds MsgFragment's views and click handlers; unbind undoes both.
 */
public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  private View view_tv_read_all;

  private View view_ll_like;

  private View view_ll_dynamic_like;

  private View view_ll_dynamic;

  private View view_ll_system;

  private View view_ll_service;

  public MsgFragment_ViewBinding(final MsgFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so
    // fragment_msg must contain all five views.
    target.ll_msg_title = Utils.findRequiredViewAsType(source, R.id.ll_msg_title, "field 'll_msg_title'", LinearLayout.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    target.tv_dynamic_like_num = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_like_num, "field 'tv_dynamic_like_num'", TextView.class);
    target.tv_dynamic_num = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_num, "field 'tv_dynamic_num'", TextView.class);
    target.tv_system_num = Utils.findRequiredViewAsType(source, R.id.tv_system_num, "field 'tv_system_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_read_all, "method 'onReadAllClick'");
    // Each clickable view is kept in a field so unbind can remove its listener.
    view_tv_read_all = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one is handled, so a
    // double tap does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onLikeClick'");
    view_ll_like = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dynamic_like, "method 'onDynamicLikeClick'");
    view_ll_dynamic_like = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDynamicLikeClick();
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
    view = Utils.findRequiredView(source, R.id.ll_system, "method 'onSystemClick'");
    view_ll_system = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSystemClick();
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
  }

  @Override
  public void unbind() {
    MsgFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the fragment is released even if a later step throws.
    this.target = null;

    target.ll_msg_title = null;
    target.tv_like_num = null;
    target.tv_dynamic_like_num = null;
    target.tv_dynamic_num = null;
    target.tv_system_num = null;

    // Listeners are set to null so the views no longer reach the fragment through them.
    view_tv_read_all.setOnClickListener(null);
    view_tv_read_all = null;
    view_ll_like.setOnClickListener(null);
    view_ll_like = null;
    view_ll_dynamic_like.setOnClickListener(null);
    view_ll_dynamic_like = null;
    view_ll_dynamic.setOnClickListener(null);
    view_ll_dynamic = null;
    view_ll_system.setOnClickListener(null);
    view_ll_system = null;
    view_ll_service.setOnClickListener(null);
    view_ll_service = null;
  }
}
