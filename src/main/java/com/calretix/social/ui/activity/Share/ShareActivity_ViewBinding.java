/*
 * Connects ShareActivity to its inflated views: the constructor looks up the three annotated views
 * and assigns them to the activity's fields, then attaches debouncing click listeners to the four
 * action layouts, and each listener calls the matching handler. Each clickable view is kept in a
 * field so unbind can detach its listener. unbind may run once; it nulls the activity's view
 * fields and the stored views, and a second call throws IllegalStateException.
 */
package com.calretix.social.ui.activity.Share;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View wechatView;
  private View wechatCircleView;
  private View saveView;
  private View copyView;

  public ShareActivity_ViewBinding(ShareActivity activity) {
    // Uses the window's decor view as the root for lookups, so the activity's content view must
    // already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onWechatClick'");
    wechatView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps starts only one
    // snapshot.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechatcircle, "method 'onWechatCircleClick'");
    wechatCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatCircleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onSaveClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy, "method 'onCopyClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other fields makes any later call fail the check above.
    this.target = null;

    target.rl_bg = null;
    target.iv_qr = null;
    target.tv_code = null;

    wechatView.setOnClickListener(null);
    wechatView = null;
    wechatCircleView.setOnClickListener(null);
    wechatCircleView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
