/*
 * Collects a real name and an account number in a dialog and returns both through ConfrimListener
 * once both are filled in.
 */
package com.calretix.social.ui.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.calretix.social.R;
import com.calretix.social.base.BaseDialogFragment;
import com.calretix.social.utils.ToastUtil;

/**
 * 绑定支付宝：填真实姓名和支付宝账号，确定后关闭并回调 onConfirm(realName, cashNo)。
 */
public class AliDialog extends BaseDialogFragment {

    /**
     * Optional; when null, a valid confirm just closes the dialog.
     */
    ConfrimListener confrimListener;

    @Override
    public void bindView(View v) {
        final EditText et_name = v.findViewById(R.id.et_name);
        final EditText et_account = v.findViewById(R.id.et_account);
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are trimmed, so whitespace-only input counts as empty and the
                // listener gets trimmed strings.
                String name = et_name.getText().toString().trim();
                String account = et_account.getText().toString().trim();
                // The name is checked first; on either failure a toast appears and the dialog
                // stays open for correction.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.show("请输入支付宝账号");
                    return;
                }
                // Closes before the callback; cancel closes without calling the listener.
                dismiss();
                if (confrimListener != null) {
                    confrimListener.onConfirm(name, account);
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_ali;
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    public void setConfrimListener(ConfrimListener confrimListener) {
        this.confrimListener = confrimListener;
    }

    public interface ConfrimListener {
        void onConfirm(String realName, String cashNo);
    }
}
