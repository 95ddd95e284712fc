/*
 * Binds LogOffActivity's name and avatar views and wires the log-off text's click to
 * onLogoffClick, then undoes all of it in unbind().
 */
package com.calretix.social.ui.activity.LogOff;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class LogOffActivity_ViewBinding implements Unbinder {
  private LogOffActivity target;

  private View logoffView;

  @UiThread
  public LogOffActivity_ViewBinding(LogOffActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogOffActivity_ViewBinding(final LogOffActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has the
    // wrong type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_logoff, "method 'onLogoffClick'");
    logoffView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not open the
    // confirmation dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLogoffClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogOffActivity target = this.target;
    // A second unbind is rejected; clearing the fields and the click listener stops the views from
    // keeping the activity reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_img = null;

    logoffView.setOnClickListener(null);
    logoffView = null;
  }
}
