/*
 * Recharge screen that lists diamond packages in a two-column grid and payment methods in a
 * vertical list, each with single selection. initView builds both lists and then asks
 * RechargePresenter for packages, which arrive in diamondData. The pay button reads the selected
 * package id and the selected payment index and starts an Alipay or WeChat payment through the
 * presenter. A successful PayEvent posts a UserEvent and closes the screen. mMoney and mData are
 * the same list objects the adapters display, so they are changed in place and then the adapter is
 * notified.
 */
package com.calretix.social.ui.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretix.social.Event.PayEvent;
import com.calretix.social.Event.UserEvent;
import com.calretix.social.R;
import com.calretix.social.entity.PayType;
import com.calretix.social.entity.RechargeMoney;
import com.calretix.social.ui.dialog.PayAdapter;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends MVPBaseActivity<RechargeContract.View, RechargePresenter> implements RechargeContract.View {

    @BindView(R.id.rv_money)
    RecyclerView rv_money;

    @BindView(R.id.rv_type)
    RecyclerView rv_type;

    PayAdapter mAdapter;

    ArrayList<PayType> mData = new ArrayList<>();
    /**
     * Parallel to imgs: index i of both arrays makes one payment entry, and entry 0 is the one
     * getPayType maps to Alipay.
     */
    String[] names = new String[]{"支付宝", "微信"};
    int[] imgs = new int[]{R.drawable.check_ali, R.drawable.check_wechat};

    MoneyAdapter moneyAdapter;
    ArrayList<RechargeMoney> mMoney = new ArrayList<>();
    @Autowired
    String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rechange;
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitleTransparentColor();
        // The adapters are created before getDiamond is called, so moneyAdapter already exists
        // when diamondData notifies it.
        initMoney();
        initPay();
        mPresenter.getDiamond();
    }

    private void initMoney() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rv_money.setLayoutManager(gridLayoutManager);
        moneyAdapter = new MoneyAdapter(mMoney);
        rv_money.setAdapter(moneyAdapter);
        moneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every item is cleared and then only the tapped position is
                // marked.
                for (RechargeMoney money : mMoney) {
                    money.setSelect(false);
                }
                mMoney.get(position).setSelect(true);
                moneyAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    private void initPay() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_type.setLayoutManager(linearLayoutManager);
        mAdapter = new PayAdapter(mData);
        rv_type.setAdapter(mAdapter);
        // The loop is bounded by imgs, so names must have at least as many entries.
        for (int i = 0; i < imgs.length; i++) {
            PayType payType = new PayType();
            payType.setImg(imgs[i]);
            payType.setName(names[i]);
            mData.add(payType);
        }
        // The first payment method starts selected, so a payment type is always chosen before the
        // user taps.
        mData.get(0).setSelect(true);
        mAdapter.notifyDataSetChanged();
        mAdapter.setMore(true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (PayType payType : mData) {
                    payType.setSelect(false);
                }
                mData.get(position).setSelect(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.tv_pay)
    public void onPayClick() {
        String productId = getSelectId();
        // An empty id means no package is selected, for example when the list came back empty; a
        // toast is shown and no payment starts.
        if (TextUtils.isEmpty(productId)) {
            ToastUtil.show("请选择充值金额");
            return;
        }
        // Index 0 (the first entry built from names and imgs) goes to Alipay; any other index goes
        // to WeChat Pay.
        if (getPayType() == 0) {
            mPresenter.zsAliPay(productId);
        } else {
            mPresenter.zsWechatPay(productId);
        }
    }

    private int getPayType() {
        for (int k = 0; k < mData.size(); k++) {
            if (mData.get(k).isSelect()) {
                return k;
            }
        }
        // With nothing selected the result falls back to 0, so Alipay is used.
        return 0;
    }

    private String getSelectId() {
        for (RechargeMoney rechargeMoney : mMoney) {
            if (rechargeMoney.isSelect()) {
                return rechargeMoney.getId();
            }
        }
        // Returns the id of the first selected package, or an empty string as the "nothing
        // selected" signal checked in onPayClick.
        return "";
    }

    /**
     * Runs on the main thread; only a successful payment reacts, posting UserEvent so its
     * subscribers can reload the user and then closing this screen, while a failure leaves the
     * screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aliPayEvent(PayEvent payEvent) {
        if (payEvent.isSuccess()) {
            EventBus.getDefault().post(new UserEvent());
            finish();
        }
    }

    @Override
    public void diamondData(ArrayList<RechargeMoney> data) {
        // The list is refilled in place because moneyAdapter holds this same object; assigning a
        // new list would leave the grid showing the old one.
        mMoney.clear();
        mMoney.addAll(data);
        // The first package is preselected when any exist; with an empty reply nothing is
        // selected, and pressing pay shows the toast.
        if (!mMoney.isEmpty()) {
            mMoney.get(0).setSelect(true);
        }
        moneyAdapter.notifyDataSetChanged();
    }
}
