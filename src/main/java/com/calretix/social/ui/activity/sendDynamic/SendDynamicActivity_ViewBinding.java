/*
 * Connects SendDynamicActivity's annotated fields and its post button to views found in a source
 * view, and undoes that in unbind. The one-argument constructor searches the window's decor view.
 * The post button's click goes through a debouncing listener to onRightClick.
 */
package com.calretix.social.ui.activity.sendDynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class SendDynamicActivity_ViewBinding implements Unbinder {
  private SendDynamicActivity target;

  private View tvTitleBarRightView;

  @UiThread
  public SendDynamicActivity_ViewBinding(SendDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendDynamicActivity_ViewBinding(final SendDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.tv_loc = Utils.findRequiredViewAsType(source, R.id.tv_loc, "field 'tv_loc'", TextView.class);
    target.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rv_label'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "method 'onRightClick'");
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendDynamicActivity target = this.target;
    // Unbind works only once; a second call throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_img = null;
    target.tv_loc = null;
    target.rv_label = null;
    target.et_content = null;

    // Removing the listener stops the button from calling into the activity after unbinding.
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
  }
}
