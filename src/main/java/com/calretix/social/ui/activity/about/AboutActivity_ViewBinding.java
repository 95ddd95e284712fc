/*
 * Connects the about screen's version label and three clickable rows to AboutActivity. The
 * constructor looks up each required view by id and stores the label in the activity's field. It
 * gives each row a debounced click listener calling its handler, and keeps the rows so their
 * listeners can be removed later. unbind clears the label, detaches the listeners and drops every
 * reference. It also refuses a second call.
 */
package com.calretix.social.ui.activity.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AboutActivity target;

  private View rlUrlView;
  private View rlPrivateView;
  private View rlXyView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Looks up ids in the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    // Throws at bind time if tv_version is missing from the layout or is not a TextView.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_url, "method 'onUrlClick'");
    rlUrlView = view;
    // The debounced listener ignores a click that follows another too closely, so a double tap
    // opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUrlClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_private, "method 'onPrivateClick'");
    rlPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xy, "method 'onXyClick'");
    rlXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXyClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;

    // Removing the listeners stops the row views from keeping the activity alive after unbinding.
    rlUrlView.setOnClickListener(null);
    rlUrlView = null;
    rlPrivateView.setOnClickListener(null);
    rlPrivateView = null;
    rlXyView.setOnClickListener(null);
    rlXyView = null;
  }
}
