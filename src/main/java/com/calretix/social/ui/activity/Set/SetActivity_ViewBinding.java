/*
 * Connects SetActivity to its layout: the four status ImageViews are stored in the activity's
 * fields, and ten clickable rows each forward to one handler. Each row view is kept in its own
 * field so that unbind can clear its listener. unbind then nulls every field it set.
 */
package com.calretix.social.ui.activity.Set;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind call, which is how a second call is detected.
   */
  private SetActivity target;

  private View rlPushView;

  private View rlLogoutView;

  private View rlPassView;

  private View rlBlackView;

  private View rlFeedbackView;

  private View rlLogoffView;

  private View rlSystemView;

  private View rlChatView;

  private View rlGoneView;

  private View rlAboutView;

  public SetActivity_ViewBinding(SetActivity target) {
    // Searches the whole window, using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or is not an ImageView, naming the field in the
    // message, so a missing view fails at bind time.
    target.iv_system = Utils.findRequiredViewAsType(source, R.id.iv_system, "field 'iv_system'", ImageView.class);
    target.iv_chat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'iv_chat'", ImageView.class);
    target.iv_gone = Utils.findRequiredViewAsType(source, R.id.iv_gone, "field 'iv_gone'", ImageView.class);
    target.iv_push = Utils.findRequiredViewAsType(source, R.id.iv_push, "field 'iv_push'", ImageView.class);
    // Rows that only carry a click handler are found without a type cast; the description names
    // the handler for the error message.
    view = Utils.findRequiredView(source, R.id.rl_push, "method 'onPushClick'");
    rlPushView = view;
    // DebouncingOnClickListener drops a click that arrives immediately after another, so a quick
    // double tap does not toggle the preference straight back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPushClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "method 'onLogoutClick'");
    rlLogoutView = view;
    // The same filter keeps a double tap from opening two logout dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pass, "method 'onPassClick'");
    rlPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPassClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_black, "method 'onBlackClick'");
    rlBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBlackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onFeedBackClick'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFeedBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logoff, "method 'onLogOffClick'");
    rlLogoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogOffClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_system, "method 'onSystemClick'");
    rlSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSystemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat, "method 'onChatClick'");
    rlChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gone, "method 'onGoneClick'");
    rlGoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onAboutClick'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAboutClick();
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // Reached on a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.iv_system = null;
    target.iv_chat = null;
    target.iv_gone = null;
    target.iv_push = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener.
    rlPushView.setOnClickListener(null);
    rlPushView = null;
    rlLogoutView.setOnClickListener(null);
    rlLogoutView = null;
    rlPassView.setOnClickListener(null);
    rlPassView = null;
    rlBlackView.setOnClickListener(null);
    rlBlackView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlLogoffView.setOnClickListener(null);
    rlLogoffView = null;
    rlSystemView.setOnClickListener(null);
    rlSystemView = null;
    rlChatView.setOnClickListener(null);
    rlChatView = null;
    rlGoneView.setOnClickListener(null);
    rlGoneView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
  }
}
