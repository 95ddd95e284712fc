package com.calretix.social.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.calretix.social.R;
import com.calretix.social.base.BaseDialogFragment;

/**
 * 提现确认框：显示到账的支付宝账号，确定回调 onConfirm()，由调用方关闭。
 */
public class TxTipDialog extends BaseDialogFragment {

    String account;
    ConfrimListener confrimListener;

    @Override
    public void bindView(View v) {
        ((TextView) v.findViewById(R.id.tv_title)).setText("确认提现");
        ((TextView) v.findViewById(R.id.tv_tip)).setText("提现金额将转入支付宝账号\n" + account);
        // account is appended as given, so null shows as "null" under the tip.
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm leaves the dialog open for the caller to dismiss. With a null listener,
                // confirm does nothing.
                if (confrimListener != null) {
                    confrimListener.onConfirm();
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        // This shares dialog_comm with CommDialog and UserNumDialog, so that layout must keep
        // tv_title, tv_tip, tv_cancel and tv_confirm.
        return R.layout.dialog_comm;
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    /**
     * Read only when the view is bound, so set it before show().
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setConfrimListener(ConfrimListener confrimListener) {
        this.confrimListener = confrimListener;
    }

    public interface ConfrimListener {
        void onConfirm();
    }
}
