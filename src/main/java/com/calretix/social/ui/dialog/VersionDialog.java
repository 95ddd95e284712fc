/*
 * Shows a version-update prompt that cannot be cancelled. It has two actions: the update button
 * forwards to a ConfrimListener set by the caller, and the close icon sends the user to the home
 * screen instead of dismissing. ButterKnife binds the views in onCreateView and they are unbound
 * in onDestroyView, so the view fields can be used only between those two calls. onStart makes the
 * window background transparent so that the layout's own background shows.
 */
package com.calretix.social.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calretix.social.R;
import com.calretix.social.utils.CheckNetWorkUtil;
import com.calretix.social.utils.DisplayUtil;

/**
 *
 * 版本更新 弹窗
 */
public class VersionDialog extends DialogFragment {

  Unbinder unbinder;
  @BindView(R.id.ll_bg) LinearLayout ll_bg;
  @BindView(R.id.iv_close)
  ImageView iv_close;
  @BindView(R.id.tv_version)
  TextView tv_version;
  @BindView(R.id.tv_msg)
  TextView tv_msg;
  @BindView(R.id.tv_up)
  TextView tv_up;
  ConfrimListener confrimListener;
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Outside touches and the back key cannot close the dialog.
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);
    dialog.onBackPressed();

    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_version, null, false);
    unbinder = ButterKnife.bind(this, view);
    // Fixes the card width at 234 dip whatever the screen width.
    ll_bg.getLayoutParams().width= DisplayUtil.dipToPixel(234);
    tv_up.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // With no listener set, tapping update does nothing.
        if(null!=confrimListener){
          confrimListener.onConfirm();
        }
      }
    });

    iv_close.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        exitApp();
      }
    });
    // DialogFragment applies its own cancelable flag to the dialog, so this call keeps the dialog
    // uncancelable after the setting made in onCreateDialog.
    setCancelable(false);
    return view;
  }

  /**
   * Leaves the app rather than dismissing: it starts the home-screen intent, then calls notRun on
   * the CheckNetWorkUtil singleton, and the dialog itself stays in place.
   */
  public void exitApp(){ //退出程序
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_HOME);
    startActivity(intent);
    CheckNetWorkUtil.getInstance().notRun();
  }


  @Override
  public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound view fields; a second unbind on the same binding throws.
    unbinder.unbind();
  }

  public void setConfrimListener(ConfrimListener confrimListener) {
    this.confrimListener = confrimListener;
  }

  public interface ConfrimListener{
    void onConfirm();
  }
}
