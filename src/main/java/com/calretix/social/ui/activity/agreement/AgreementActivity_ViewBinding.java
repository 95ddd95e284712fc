/*
 * Wires the agreement screen's five clickable views to their handlers and undoes that wiring on
 * unbind. The constructor looks up each view by id under the given root and attaches a debouncing
 * listener that calls the matching AgreementActivity method; the cancel button and close icon
 * share onCanclClick. The views are kept in fields so that unbind can detach their listeners.
 */
package com.calretix.social.ui.activity.agreement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View btnCancel;

  private View ivClose;

  private View btnOk;

  private View tvAgreement1;

  private View tvAgreement2;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // With no root given, the lookup starts at the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under the root; the string names the handler
    // for that error message.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCanclClick'");
    btnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCanclClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCanclClick'");
    ivClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCanclClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onokClick'");
    btnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onokClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement1, "method 'onAgreementClick'");
    tvAgreement1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement2, "method 'onAgreement2Click'");
    tvAgreement2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreement2Click();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is set to null so the views no longer hold a path back to the activity.
    btnCancel.setOnClickListener(null);
    btnCancel = null;
    ivClose.setOnClickListener(null);
    ivClose = null;
    btnOk.setOnClickListener(null);
    btnOk = null;
    tvAgreement1.setOnClickListener(null);
    tvAgreement1 = null;
    tvAgreement2.setOnClickListener(null);
    tvAgreement2 = null;
  }
}
