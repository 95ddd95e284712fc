/*
 * Connects PerfectSexActivity to its layout: it looks up the man, girl and next views, stores the
 * two rows in the activity's fields, and routes their clicks to onManClick, onGirlClick and
 * onNextClick. unbind reverses this, dropping the field references and listeners so the views stop
 * pointing back at the activity.
 */
package com.calretix.social.ui.activity.PerfectSex;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class PerfectSexActivity_ViewBinding implements Unbinder {
  private PerfectSexActivity target;

  private View manClickView;

  private View girlClickView;

  private View nextClickView;

  public PerfectSexActivity_ViewBinding(PerfectSexActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectSexActivity_ViewBinding(final PerfectSexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming this field and method if the id is absent, and
    // castView does the same if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_man, "field 'll_man' and method 'onManClick'");
    target.ll_man = Utils.castView(view, R.id.ll_man, "field 'll_man'", LinearLayout.class);
    manClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_girl, "field 'll_girl' and method 'onGirlClick'");
    target.ll_girl = Utils.castView(view, R.id.ll_girl, "field 'll_girl'", LinearLayout.class);
    girlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGirlClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_next, "method 'onNextClick'");
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    PerfectSexActivity target = this.target;
    // A second unbind call ends here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_man = null;
    target.ll_girl = null;

    manClickView.setOnClickListener(null);
    manClickView = null;
    girlClickView.setOnClickListener(null);
    girlClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
