package com.calretix.social.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.calretix.social.R;

/**
 * 请求时的加载框。DialogUtil.getProgressDialog 只创建它，由调用方 show()/dismiss()。
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
        // This must come before setContentView. Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);
        // 点外面不关闭，返回键仍可关闭
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // The transparent window background means only the layout shows, without the default
            // dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
