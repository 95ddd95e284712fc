package com.calretix.social.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.calretix.social.R;
import com.calretix.social.base.BaseDialogFragment;

/**
 * 底部支付框：显示金额，支付宝/微信二选一（默认支付宝），确认后关闭并回调 onConfirm(0 支付宝 / 1 微信)。
 */
public class PayDialog extends BaseDialogFragment {

    private static final int COLOR_SELECT = 0xFFB58FFF;
    private static final int COLOR_UN_SELECT = 0xFFF6F6F6;

    String money;
    /**
     * Defaults to Alipay, so confirming without a tap reports 0.
     */
    boolean payAli = true;
    TextView tv_ali;
    TextView tv_wechat;
    ConfrimListener confrimListener;

    @Override
    public void bindView(View v) {
        ((TextView) v.findViewById(R.id.tv_money)).setText("¥" + money);
        tv_ali = v.findViewById(R.id.tv_ali);
        tv_wechat = v.findViewById(R.id.tv_wechat);
        tv_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payAli = true;
                showPayType();
            }
        });
        tv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payAli = false;
                showPayType();
            }
        });
        v.findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (confrimListener != null) {
                    // payAli is a field, so the choice survives dismiss(). 0 is Alipay, 1 is
                    // WeChat.
                    confrimListener.onConfirm(payAli ? 0 : 1);
                }
            }
        });
        // Called once here so the default choice is highlighted before any tap.
        showPayType();
    }

    private void showPayType() {
        // The two buttons always get opposite colours, so exactly one looks selected.
        tv_ali.setBackgroundColor(payAli ? COLOR_SELECT : COLOR_UN_SELECT);
        tv_ali.setTextColor(payAli ? 0xFFFFFFFF : 0xFF333333);
        tv_wechat.setBackgroundColor(payAli ? COLOR_UN_SELECT : COLOR_SELECT);
        tv_wechat.setTextColor(payAli ? 0xFF333333 : 0xFFFFFFFF);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_pay;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setConfrimListener(ConfrimListener confrimListener) {
        this.confrimListener = confrimListener;
    }

    public interface ConfrimListener {
        void onConfirm(int type); // 0 支付宝  1 微信
    }
}
