package com.calretix.social.ui.activity.Set;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

/**
 * Binds the four toggle icons and ten clickable rows, keeping each row view so unbind can detach
 * it.
 */
public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View view2131297118;

  private View view2131297109;

  private View view2131297112;

  private View view2131297100;

  private View view2131297105;

  private View view2131297108;

  private View view2131297121;

  private View view2131297102;

  private View view2131297107;

  private View view2131297097;

  /**
   * Binds against the decor view, so every id below must be in the activity layout.
   */
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // Required typed lookups fail here if an id is absent or is not an ImageView.
    target.iv_system = Utils.findRequiredViewAsType(source, R.id.iv_system, "field 'iv_system'", ImageView.class);
    target.iv_chat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'iv_chat'", ImageView.class);
    target.iv_gone = Utils.findRequiredViewAsType(source, R.id.iv_gone, "field 'iv_gone'", ImageView.class);
    target.iv_push = Utils.findRequiredViewAsType(source, R.id.iv_push, "field 'iv_push'", ImageView.class);
    // Each row gets a debouncing listener, so a rapid second tap is dropped and one click gives
    // one handler call.
    view = Utils.findRequiredView(source, R.id.rl_push, "method 'onPushClick'");
    view2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPushClick();
      }
    });
    // The logout row only opens the dialog; the logout happens in its listener.
    view = Utils.findRequiredView(source, R.id.rl_logout, "method 'onLogoutClick'");
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pass, "method 'onPassClick'");
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPassClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_black, "method 'onBlackClick'");
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBlackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onFeedBackClick'");
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFeedBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logoff, "method 'onLogOffClick'");
    view2131297108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogOffClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_system, "method 'onSystemClick'");
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSystemClick();
      }
    });
    // Chat row taps start async IM calls; debouncing keeps a double tap from sending two.
    view = Utils.findRequiredView(source, R.id.rl_chat, "method 'onChatClick'");
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChatClick();
      }
    });
    // The gone row sends a server request on each tap that passes debouncing.
    view = Utils.findRequiredView(source, R.id.rl_gone, "method 'onGoneClick'");
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onAboutClick'");
    view2131297097 = view;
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
    // A second unbind throws instead of acting on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners so the activity holds no views.
    target.iv_system = null;
    target.iv_chat = null;
    target.iv_gone = null;
    target.iv_push = null;

    // Each stored row view drops its listener so it no longer calls into the activity.
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
  }
}
