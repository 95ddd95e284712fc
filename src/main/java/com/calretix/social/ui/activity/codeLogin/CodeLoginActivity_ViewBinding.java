/*
 * Connects CodeLoginActivity's annotated fields and click handlers to views in its layout, and
 * undoes that in unbind. The constructor looks up each view by id and assigns the five field views
 * to the activity. It then attaches debouncing click listeners that forward to the matching click
 * method. The clickable views are also kept here so unbind can detach their listeners. unbind may
 * run only once per binding, after which the activity's view fields are null.
 */
package com.calretix.social.ui.activity.codeLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class CodeLoginActivity_ViewBinding implements Unbinder {
  private CodeLoginActivity target;

  private View tvCodeView;
  private View ivBackView;
  private View vNextView;
  private View tvPassView;
  private View llCheckView;
  private View tvXyView;
  private View tvZcView;

  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a missing view fails with a
    // message that points at them.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onCodeClick'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCodeClick();
      }
    });
    // et_code, et_phone and iv_check have no click handler, so they are only assigned and need no
    // stored view for unbind.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBackClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    // v_next has a method binding but no field, so the view is stored here only so its listener
    // can be cleared later.
    view = Utils.findRequiredView(source, R.id.v_next, "method 'onNextClick'");
    vNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onPassClick'");
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPassClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'onCheckClick'");
    llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCheckClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onXYClick'");
    tvXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onXYClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zc, "method 'onZCClick'");
    tvZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onZCClick();
      }
    });
  }

  @Override
  public void unbind() {
    CodeLoginActivity target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_code = null;
    target.et_code = null;
    target.et_phone = null;
    target.iv_back = null;
    target.iv_check = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer call into it.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    vNextView.setOnClickListener(null);
    vNextView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;
    tvXyView.setOnClickListener(null);
    tvXyView = null;
    tvZcView.setOnClickListener(null);
    tvZcView = null;
  }
}
