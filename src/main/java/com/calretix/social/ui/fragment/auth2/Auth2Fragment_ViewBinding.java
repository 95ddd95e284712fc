/*
 * Attaches Auth2Fragment's three views and its back-button click to the layout, and clears them in
 * unbind.
 */
package com.calretix.social.ui.fragment.auth2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class Auth2Fragment_ViewBinding implements Unbinder {
  private Auth2Fragment target;

  private View tvBackView;

  public Auth2Fragment_ViewBinding(final Auth2Fragment target, View source) {
    this.target = target;

    View view;
    // tv_back is both a field and the click target; its clicks are debounced and routed to
    // onBackClick.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onBackClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // The status icon and text are fields only, with no listeners, so unbind just nulls them.
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  public void unbind() {
    Auth2Fragment target = this.target;
    // A second unbind throws, because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.iv_status = null;
    target.tv_status = null;

    // Removing the listener stops the view from holding a reference to the fragment.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
