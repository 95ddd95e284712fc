/*
 * Binds PerfectMsgActivity's views and click handlers, and releases them again. The constructor
 * looks up each view by id under the source view and stores the ones the activity keeps as fields.
 * It attaches a debouncing listener that forwards to the matching handler, and keeps each view
 * that got a listener in its own field so unbind can detach it. The birthday, height, weight and
 * occupation handlers are each wired to two views, the text view and its surrounding row. The city
 * row and the next button get only listeners, and the name and city text views get only fields.
 */
package com.calretix.social.ui.activity.PerfectMsg;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class PerfectMsgActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind clears it, which is how a second unbind is detected.
   */
  private PerfectMsgActivity target;

  /**
   * One field per attached listener, kept only so unbind can detach each listener.
   */
  private View headerClickView;
  private View backClickView;
  private View birthdayClickView;
  private View heightClickView;
  private View weightClickView;
  private View occClickView;
  private View cityClickView;
  private View nextClickView;
  private View llBirthdayClickView;
  private View llHeightClickView;
  private View llWeightClickView;
  private View llOccClickView;

  @UiThread
  public PerfectMsgActivity_ViewBinding(PerfectMsgActivity target) {
    // Uses the decor view as the search root, so every id must be present in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectMsgActivity_ViewBinding(final PerfectMsgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method if the id is missing; the
    // description string is used only for that message.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'onHeaderClick'");
    // castView checks that the found view has the declared type before assigning it to the
    // activity field.
    target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", ImageView.class);
    headerClickView = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // dispatched, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBackClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // The name and city text views get no listeners. Name text comes from typing, and city text
    // from onCityClick or showCity.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'onBirthdayClick'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    birthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_height, "field 'tv_height' and method 'onHeightClick'");
    target.tv_height = Utils.castView(view, R.id.tv_height, "field 'tv_height'", TextView.class);
    heightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weight, "field 'tv_weight' and method 'onWeightClick'");
    target.tv_weight = Utils.castView(view, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    weightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_occupation, "field 'tv_occupation' and method 'onOccClick'");
    target.tv_occupation = Utils.castView(view, R.id.tv_occupation, "field 'tv_occupation'", TextView.class);
    occClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOccClick();
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    // The city row is looked up only for its listener, so it gets no activity field.
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onCityClick'");
    cityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_next, "method 'onNextClick'");
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    // The second view wired to onBirthdayClick: tapping the row or the text opens the same picker.
    // Matching rows follow for height, weight and occupation.
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onBirthdayClick'");
    llBirthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_height, "method 'onHeightClick'");
    llHeightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weight, "method 'onWeightClick'");
    llWeightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_occ, "method 'onOccClick'");
    llOccClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOccClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectMsgActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // First the activity fields are nulled so the activity no longer holds the views. Then every
    // listener is detached, which drops the listeners' references to the activity.
    target.iv_header = null;
    target.iv_back = null;
    target.et_name = null;
    target.tv_birthday = null;
    target.tv_height = null;
    target.tv_weight = null;
    target.tv_occupation = null;
    target.tv_city = null;

    headerClickView.setOnClickListener(null);
    headerClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    birthdayClickView.setOnClickListener(null);
    birthdayClickView = null;
    heightClickView.setOnClickListener(null);
    heightClickView = null;
    weightClickView.setOnClickListener(null);
    weightClickView = null;
    occClickView.setOnClickListener(null);
    occClickView = null;
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    llBirthdayClickView.setOnClickListener(null);
    llBirthdayClickView = null;
    llHeightClickView.setOnClickListener(null);
    llHeightClickView = null;
    llWeightClickView.setOnClickListener(null);
    llWeightClickView = null;
    llOccClickView.setOnClickListener(null);
    llOccClickView = null;
  }
}
