package com.calretix.social.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.calretix.social.R;
import com.calretix.social.base.BaseDialogFragment;
import com.calretix.social.utils.BitmapUtil;

/**
 * 启动时的活动弹框，显示 StartData 的 pic_url 图片，点关闭按钮关闭。
 */
public class GiftDialog extends BaseDialogFragment {

    String url;

    @Override
    public void bindView(View v) {
        ImageView iv_gift = v.findViewById(R.id.iv_gift);
        // url is read once here, so setUrl after show() leaves the shown image as it is.
        BitmapUtil.showImage(getContext(), url, iv_gift);
        // The close button is the only dismiss wired inside this view.
        v.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_gift;
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
