/*
 * Binds vp_recommend in MyRecommendActivity to its view by id and clears it again in unbind. The
 * lookup fails at construction if the layout has no view with that id or the view is not a
 * ViewPager.
 */
package com.calretix.social.ui.activity.MyRecommend;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class MyRecommendActivity_ViewBinding implements Unbinder {
  private MyRecommendActivity target;

  public MyRecommendActivity_ViewBinding(MyRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRecommendActivity_ViewBinding(MyRecommendActivity target, View source) {
    this.target = target;

    target.vp_recommend = Utils.findRequiredViewAsType(source, R.id.vp_recommend, "field 'vp_recommend'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyRecommendActivity target = this.target;
    // unbind works only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_recommend = null;
  }
}
