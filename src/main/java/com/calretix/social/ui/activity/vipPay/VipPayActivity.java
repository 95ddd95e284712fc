/*
 * VIP purchase screen: initView builds a horizontal list of offers and a pay button, then asks the
 * presenter for the offers, and productData refills moneyData in place for the shared adapter. The
 * pay button opens the payment dialog for the selected offer, and the method picked in the dialog
 * decides which presenter order call runs. A PayEvent reports success later; the screen then posts
 * a UserEvent so user data is refreshed, and closes.
 */
package com.calretix.social.ui.activity.vipPay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calretix.social.Event.PayEvent;
import com.calretix.social.Event.UserEvent;
import com.calretix.social.R;
import com.calretix.social.entity.Product;
import com.calretix.social.ui.dialog.DialogUtil;
import com.calretix.social.ui.dialog.PayDialog;
import com.calretix.social.ui.dialog.PayTypeAdapter;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 首充开通会员：选择方案，支付宝或微信支付
 */
public class VipPayActivity extends MVPBaseActivity<VipPayContract.View, VipPayPresenter> implements VipPayContract.View {

    /**
     * Same list object the adapter shows, so the adapter's positions index straight into it.
     */
    private ArrayList<Product> moneyData = new ArrayList<>();
    private PayTypeAdapter moneyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_pay;
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitleLight();
        setTitle("开通会员");
        RecyclerView rv_money = view.findViewById(R.id.rv_money);
        rv_money.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        moneyAdapter = new PayTypeAdapter(moneyData);
        rv_money.setAdapter(moneyAdapter);
        moneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter records the selected position, and onPayClick reads it back through
                // getSelect.
                moneyAdapter.setSelect(position);
            }
        });
        view.findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPayClick();
            }
        });
        mPresenter.getProduct();
    }

    private void onPayClick() {
        // Until getProduct has answered, or when the server sends no offers, there is nothing to
        // buy.
        if (moneyData.isEmpty()) {
            ToastUtil.show("请选择类型");
            return;
        }
        // The offer at the adapter's selected index is the one whose price the dialog shows and
        // whose id is ordered.
        Product product = moneyData.get(moneyAdapter.getSelect());
        // The price is shown through Number.toString, so a Double 30 shows as "30.0".
        DialogUtil.showPayDialog(getSupportFragmentManager(), product.getPrice().toString(), new PayDialog.ConfrimListener() {
            @Override
            public void onConfirm(int type) {
                // Dialog type 0 means Alipay; any other value goes to WeChat Pay.
                if (type == 0) {
                    mPresenter.getAliPay(product.getId());
                } else {
                    mPresenter.getWechatPay(product.getId());
                }
            }
        });
    }

    @Override
    public void productData(ArrayList<Product> data) {
        moneyData.clear();
        moneyData.addAll(data);
        moneyAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread so finish() is allowed; a failed payment leaves the screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        if (event.isSuccess()) {
            EventBus.getDefault().post(new UserEvent());
            finish();
        }
    }
}
