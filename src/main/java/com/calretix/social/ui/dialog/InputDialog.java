package com.calretix.social.ui.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calretix.social.R;
import com.calretix.social.base.BaseDialogFragment;
import com.calretix.social.utils.ToastUtil;

/**
 * 输入框：标题 + 原有文字，确定时回调输入的文字并关闭。type 作为 EditText 的 InputType（1 = 普通文本）。
 */
public class InputDialog extends BaseDialogFragment {

    String title;
    String text;
    int type;
    ConfrimListener confrimListener;

    @Override
    public void bindView(View v) {
        ((TextView) v.findViewById(R.id.tv_title)).setText(title);
        final EditText et_input = v.findViewById(R.id.et_input);
        // type is applied as is; 0 would be InputType.TYPE_NULL.
        et_input.setInputType(type);
        et_input.setHint("请输入" + title);
        // Null or empty text leaves only the hint. Otherwise the cursor goes to the end, e.g.
        // "abc" puts it at 3.
        if (!TextUtils.isEmpty(text)) {
            et_input.setText(text);
            et_input.setSelection(text.length());
        }
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is trimmed, so whitespace-only input counts as empty: the toast shows and
                // the dialog stays open.
                String input = et_input.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    ToastUtil.show("请输入" + title);
                    return;
                }
                // The dialog is dismissed before the callback. With a null listener, confirm only
                // closes it.
                dismiss();
                if (confrimListener != null) {
                    confrimListener.onConfirm(input);
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_input;
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    public void setData(String title, String text, int type) {
        this.title = title;
        this.text = text;
        this.type = type;
    }

    public void setConfrimListener(ConfrimListener confrimListener) {
        this.confrimListener = confrimListener;
    }

    public interface ConfrimListener {
        void onConfirm(String text);
    }
}
