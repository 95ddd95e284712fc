/*
 * Attaches Auth1Fragment's image field and its two click handlers to the inflated layout, and
 * detaches them in unbind.
 */
package com.calretix.social.ui.fragment.auth1;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class Auth1Fragment_ViewBinding implements Unbinder {
  private Auth1Fragment target;

  private View ivImgView;

  private View tvAuthView;

  public Auth1Fragment_ViewBinding(final Auth1Fragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the layout lacks the ID. The same view serves as
    // both the iv_img field and the photo-pick click target.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'iv_img' and method 'onImgClick'");
    target.iv_img = Utils.castView(view, R.id.iv_img, "field 'iv_img'", ImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgClick();
      }
    });
    // tv_auth is bound for clicks only, so the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_auth, "method 'onStartClick'");
    tvAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
  }

  @Override
  public void unbind() {
    Auth1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw. Removing the listeners stops the views
    // referencing the fragment.
    this.target = null;

    target.iv_img = null;

    ivImgView.setOnClickListener(null);
    ivImgView = null;
    tvAuthView.setOnClickListener(null);
    tvAuthView = null;
  }
}
