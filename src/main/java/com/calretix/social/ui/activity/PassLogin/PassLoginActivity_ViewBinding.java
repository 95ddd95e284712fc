/*
 * Connects PassLoginActivity's annotated fields and click handlers to the views of its layout. The
 * constructor looks up each id, casts the view into the matching field, and attaches a click
 * listener that calls the handler. unbind reverses all of this by nulling the fields and detaching
 * every listener. Each clickable view is also kept in a field of this class, so unbind can reach
 * it later.
 */
package com.calretix.social.ui.activity.PassLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class PassLoginActivity_ViewBinding implements Unbinder {
  private PassLoginActivity target;

  /**
   * There is one field per clicked view. tv_code and iv_back share onBackClick but are separate
   * views, so each gets its own field and listener.
   */
  private View eyeClickView;
  private View backClickView;
  private View nextClickView;
  private View codeClickView;
  private View checkClickView;
  private View xyClickView;
  private View zcClickView;

  public PassLoginActivity_ViewBinding(PassLoginActivity target) {
    // With no explicit root, the lookups search the activity window's decor view, which holds its
    // whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public PassLoginActivity_ViewBinding(final PassLoginActivity target, View source) {
    this.target = target;

    View view;
    // iv_eye is both a field and a click target. It is found once as a plain View and then cast,
    // instead of being looked up a second time.
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'onEyeClick'");
    target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    eyeClickView = view;
    // DebouncingOnClickListener is ButterKnife's listener that drops rapid repeated clicks before
    // forwarding to doClick, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEyeClick();
      }
    });
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBackClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    // v_next, tv_code, ll_check, tv_xy and tv_zc have no field on the activity. They are kept only
    // in this class so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.v_next, "method 'onNextClick'");
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "method 'onBackClick'");
    codeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'onCheckClick'");
    checkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onXYClick'");
    xyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXYClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zc, "method 'onZCClick'");
    zcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZCClick();
      }
    });
  }

  @Override
  public void unbind() {
    PassLoginActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_eye = null;
    target.et_pass = null;
    target.et_phone = null;
    target.iv_back = null;
    target.iv_check = null;

    // Detaching the listeners drops their references to the activity, so these views can no longer
    // call into it after unbind.
    eyeClickView.setOnClickListener(null);
    eyeClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    codeClickView.setOnClickListener(null);
    codeClickView = null;
    checkClickView.setOnClickListener(null);
    checkClickView = null;
    xyClickView.setOnClickListener(null);
    xyClickView = null;
    zcClickView.setOnClickListener(null);
    zcClickView = null;
  }
}
