package com.calretix.social.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.calretix.social.R;
import com.calretix.social.base.BaseDialogFragment;
import com.calretix.social.entity.User;

/**
 * 查看次数提示框。User.visitor_count 为今日剩余的查看次数（-1 = 不限，调用方不会弹出）。
 * 开通会员回调 onConfirm(true)；次数用完时的“离开”回调 onConfirm(false)；还有次数时“继续查看”只关闭弹框。
 */
public class UserNumDialog extends BaseDialogFragment {

    User mUser;
    ConfrimListener confrimListener;

    @Override
    public void bindView(View v) {
        // Without a user the count is 0. Only counts above 0 count as remaining, so 0 and -1 both
        // get the used-up wording and the "离开" button.
        final int count = mUser == null ? 0 : mUser.getVisitor_count();
        ((TextView) v.findViewById(R.id.tv_title)).setText("查看次数");
        ((TextView) v.findViewById(R.id.tv_tip)).setText(count > 0
                ? "今日还可查看 " + count + " 位用户\n开通会员可无限查看"
                : "今日查看次数已用完\n开通会员可无限查看");
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        TextView tvConfirm = v.findViewById(R.id.tv_confirm);
        tvCancel.setText(count > 0 ? "继续查看" : "离开");
        tvConfirm.setText("开通会员");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Cancel always dismisses. It reports false only when no views remain, so "继续查看"
                // gives no callback.
                if (count <= 0 && confrimListener != null) {
                    confrimListener.onConfirm(false);
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whatever the count, this closes the dialog and then reports true.
                dismiss();
                if (confrimListener != null) {
                    confrimListener.onConfirm(true);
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

    public void setUser(User user) {
        this.mUser = user;
    }

    public void setConfrimListener(ConfrimListener confrimListener) {
        this.confrimListener = confrimListener;
    }

    public interface ConfrimListener {
        void onConfirm(boolean isNeedVip);
    }
}
