package com.calretix.social.ui.dialog;

import android.view.View;

import com.calretix.social.R;
import com.calretix.social.base.BaseDialogFragment;

/**
 * 底部选择框：图片回调 onConfirm(1)，视频回调 onConfirm(2)，由调用方关闭。
 */
public class SelectPicDialog extends BaseDialogFragment {

    ConfrimListener confrimListener;

    @Override
    public void bindView(View v) {
        v.findViewById(R.id.tv_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Neither choice dismisses the dialog; the listener must close it. With a null
                // listener, both buttons do nothing.
                if (confrimListener != null) {
                    confrimListener.onConfirm(1);
                }
            }
        });
        v.findViewById(R.id.tv_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confrimListener != null) {
                    confrimListener.onConfirm(2);
                }
            }
        });
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; no callback is fired.
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_select_pic;
    }

    public void setConfrimListener(ConfrimListener confrimListener) {
        this.confrimListener = confrimListener;
    }

    public interface ConfrimListener {
        void onConfirm(int type); // 1 图片  2 视频
    }
}
