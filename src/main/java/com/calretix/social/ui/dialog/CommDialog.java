package com.calretix.social.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calretix.social.R;
import com.calretix.social.base.BaseDialogFragment;
import com.calretix.social.base.Constant;

/**
 * 通用确认框：提示文字 + 取消/确定。确定回调调用方的 OnClickListener，由调用方 dismiss()；取消直接关闭。
 */
public class CommDialog extends BaseDialogFragment {

    /**
     * These fields are not annotated here; the code below needs ButterKnife.bind to have filled
     * them before tvTip and the buttons are used.
     */
    TextView tvTitle;
    TextView tvTip;
    TextView tvCancel;
    TextView tvConfirm;
    View viewSpace;

    Unbinder unbinder;
    String tip;
    View.OnClickListener confirmListener;

    @Override
    public void bindView(View v) {
        unbinder = ButterKnife.bind(this, v);
        tvTip.setText(tip);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a listener, confirm leaves the dialog open and the caller must dismiss it.
                // With no listener, confirm only closes it.
                if (confirmListener != null) {
                    confirmListener.onClick(view);
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_comm;
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    @Override
    public String getFragmentTag() {
        return Constant.FRAGMENT_TAG.DIALOG_COMM;
    }

    /**
     * Read only in bindView, so set it before show(). Calling it later does not change a dialog
     * already on screen.
     */
    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
