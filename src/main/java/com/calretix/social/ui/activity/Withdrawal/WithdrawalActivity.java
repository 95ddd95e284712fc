/*
 * Lets the user withdraw balance to a bound Alipay account and bind or change that account. On
 * start the activity shows the avatar and asks the presenter for the account details. These arrive
 * later through userOther, which caches them for the click handlers. The "all" button fills in a
 * suggested amount from the balance. Confirm checks the amount, shows a tip dialog, and only then
 * asks the presenter to submit it. The bind row opens a dialog whose result goes to the presenter.
 */
package com.calretix.social.ui.activity.Withdrawal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretix.social.R;
import com.calretix.social.entity.UserOther;
import com.calretix.social.ui.dialog.AliDialog;
import com.calretix.social.ui.dialog.DialogUtil;
import com.calretix.social.ui.dialog.TxTipDialog;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.BitmapUtil;
import com.calretix.social.utils.ToastUtil;
import com.calretix.social.utils.UserUtils;

public class WithdrawalActivity extends MVPBaseActivity<WithdrawalContract.View, WithdrawalPresenter> implements WithdrawalContract.View {


    @BindView(R.id.iv_img)
    ImageView iv_img;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_ali)
    TextView tv_ali;

    @BindView(R.id.tv_total)
    TextView tv_total;

    @BindView(R.id.et_money)
    EditText et_money;

    @BindView(R.id.tv_bind)
    TextView tv_bind;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Kept so the dialog's listener can reach it after showAliDialog returns.
     */
    AliDialog dialog;

    /**
     * Assigned from the showTxTipDialog result so the confirm callback can dismiss the same dialog
     * it belongs to.
     */
    TxTipDialog tipDialog;

    /**
     * Null until the presenter's first successful fetch; onConfirmClick treats null as "no account
     * bound".
     */
    UserOther userOther;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }


    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("提现");
        // Loads the avatar from the locally cached user, with a corner radius of 50.
        BitmapUtil.showRadiusImage(this, UserUtils.getUser().getUser_detail().getHeadImg(), 50, iv_img);
        // The request is asynchronous, so the balance and account labels stay unfilled until
        // userOther is called back.
        mPresenter.getUserOther();

        initList();

    }



    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Only a vertical layout manager is set here.
        rv_list.setLayoutManager(manager);
    }

    @OnClick(R.id.tv_all)
    public void onAllClick() {
        // Step up in 50s while more than 50 of the balance remains; only amounts above 100 are filled in
        int all = 0;
        // Example: balance 275 gives 50, 100, 150, 200, 250 and stops because 25 is not above 50.
        // Balance 150 stops at 100, which fails the check below, so the field is left untouched.
        while (UserUtils.getUser().getIntegral_count().floatValue() - all > 50) {
            all += 50;
        }
        // Matches the confirm rule, where at least 100 and a multiple of 50 is needed.
        if (all > 100) {
            et_money.setText("" + all);
        }

    }

    @OnClick(R.id.rl_ali)
    public void onAliClick() {
        dialog = DialogUtil.showAliDialog(getSupportFragmentManager(), new AliDialog.ConfrimListener() {
            @Override
            public void onConfirm(String realName, String cashNo) {
                mPresenter.saveAli(realName, cashNo);
            }
        });
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirmClick() {
        try {
            // Refused while the account details have not loaded yet, or no Alipay number is bound.
            if (userOther == null || TextUtils.isEmpty(userOther.getAli_pay_no())) {
                ToastUtil.show("请绑定支付宝账号");
                return;
            }
            // Empty or non-numeric text throws NumberFormatException here and lands in the catch
            // below with the same toast.
            int money = Integer.parseInt(et_money.getText().toString());

            // Example: 150 passes, while 120 (not a multiple of 50) and 50 (below 100) are
            // rejected.
            if (money >= 100 && money % 50 == 0) {
                tipDialog = DialogUtil.showTxTipDialog(getSupportFragmentManager(), userOther.getAli_pay_no(), new TxTipDialog.ConfrimListener() {
                    @Override
                    public void onConfirm() {
                        // The amount is sent as a decimal string and only after the user confirms
                        // in the tip dialog.
                        mPresenter.outMoney("" + money);
                        tipDialog.dismiss();
                    }
                });
            } else {
                ToastUtil.show("请输入正确的提现金额");
            }
        } catch (Exception e) {
            ToastUtil.show("请输入正确的提现金额");
        }

    }

    @Override
    public void userOther(UserOther other) {
        // Cached before the labels are set so later confirm clicks see the bound account.
        userOther = other;
        tv_total.setText("￥" + userOther.getIntegral_count());

        // The bind row reads as "bind" when no account is stored and as "modify" once one exists.
        if (TextUtils.isEmpty(other.getAli_pay_no())) {
            tv_bind.setText("绑定");
        } else {
            tv_bind.setText("修改");
        }
        tv_name.setText("姓名：" + other.getReal_name());
        tv_ali.setText("支付宝账号：" + other.getAli_pay_no());
    }

}
