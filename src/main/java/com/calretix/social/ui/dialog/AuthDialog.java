/*
 * Reuses the common dialog layout, filling its title, tip and confirm label in code, to ask the
 * user to complete identity verification before going on.
 */
package com.calretix.social.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.base.BaseDialogFragment;
import com.move.commen.ARouteConfig;

/**
 * 未真人认证时的提示框：去认证打开认证中心，取消回调 onClose()。
 */
public class AuthDialog extends BaseDialogFragment {

    ConfrimListener confrimListener;

    @Override
    public void bindView(View v) {
        ((TextView) v.findViewById(R.id.tv_title)).setText("真人认证");
        ((TextView) v.findViewById(R.id.tv_tip)).setText("为保证交友真实，请先完成真人认证");
        TextView tvConfirm = v.findViewById(R.id.tv_confirm);
        tvConfirm.setText("去认证");
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel is the only path that calls onClose, and the listener may be null.
                dismiss();
                if (confrimListener != null) {
                    confrimListener.onClose();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm closes the dialog and opens the verification route without calling
                // onClose.
                dismiss();
                ARouter.getInstance().build(ARouteConfig.getAuthCenter()).navigation();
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

    public void setConfrimListener(ConfrimListener confrimListener) {
        this.confrimListener = confrimListener;
    }

    public interface ConfrimListener {
        void onClose();
    }
}
