/*
 * Connects the authentication row in the activity's layout to onAuthClick and disconnects it again
 * on unbind, holding the activity and the row only between those two calls.
 */
package com.calretix.social.ui.activity.AuthCenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class AuthCenterActivity_ViewBinding implements Unbinder {
  private AuthCenterActivity target;

  private View llAuthView;

  public AuthCenterActivity_ViewBinding(AuthCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthCenterActivity_ViewBinding(final AuthCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks ll_auth; the quoted text only names the missing
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.ll_auth, "method 'onAuthClick'");
    llAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthClick();
      }
    });
  }

  @Override
  public void unbind() {
    AuthCenterActivity target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llAuthView.setOnClickListener(null);
    llAuthView = null;
  }
}
