/*
 * Connects SetPassActivity to its layout. It finds each annotated view, casts it and stores it in
 * the activity's fields, then attaches debouncing click listeners for the code, eye, confirm and
 * back controls. A view that is both a field and a click target is looked up once and then cast,
 * so the same instance gets the listener. The four clickable views are remembered so that unbind
 * can detach them.
 */
package com.calretix.social.ui.activity.setPass;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class SetPassActivity_ViewBinding implements Unbinder {
  private SetPassActivity target;

  private View tvCodeView;
  private View ivEyeView;
  private View tvConfirmView;
  private View tvBackView;

  public SetPassActivity_ViewBinding(SetPassActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SetPassActivity_ViewBinding(final SetPassActivity target, View source) {
    this.target = target;

    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    View view;
    // The description string is used only in the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onCodeClick'");
    // castView throws if the view found is not a TextView.
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeClick();
      }
    });
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'onEyeClick'");
    target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    ivEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEyeClick();
      }
    });
    target.ll_success = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'll_success'", LinearLayout.class);
    // Confirm and back are not stored on the activity; they are kept here only so unbind can
    // detach them.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirmClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBackClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    SetPassActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners leaves no path from the views back to the activity.
    target.tv_mobile = null;
    target.et_code = null;
    target.tv_code = null;
    target.et_pass = null;
    target.iv_eye = null;
    target.ll_success = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
