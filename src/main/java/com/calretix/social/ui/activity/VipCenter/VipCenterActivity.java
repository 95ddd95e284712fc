/*
 * Membership purchase screen. It shows the current user's avatar, name and expiry line, a
 * horizontal list of purchasable products loaded through the presenter, and a fixed grid of perks.
 * Tapping a product selects it and shows its price as the total. The open button shows a payment
 * dialog, and the method chosen there is passed to the presenter's Alipay or WeChat call. A
 * successful PayEvent posts a UserEvent and closes the screen.
 */
package com.calretix.social.ui.activity.VipCenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretix.social.Event.PayEvent;
import com.calretix.social.Event.UserEvent;
import com.calretix.social.R;
import com.calretix.social.entity.Power;
import com.calretix.social.entity.Product;
import com.calretix.social.ui.dialog.DialogUtil;
import com.calretix.social.ui.dialog.PayDialog;
import com.calretix.social.ui.dialog.PayTypeAdapter;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.BitmapUtil;
import com.calretix.social.utils.ToastUtil;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipCenterActivity extends MVPBaseActivity<VipCenterContract.View, VipCenterPresenter> implements VipCenterContract.View {

    @BindView(R.id.iv_img)
    ImageView iv_img;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.rv_money)
    RecyclerView rv_money;

    @BindView(R.id.rv_vip)
    RecyclerView rv_vip;

    @BindView(R.id.tv_total)
    TextView tv_total;

    PayTypeAdapter moneyAdapter;

    /**
     * Shared with moneyAdapter and refilled in place, so the adapter always renders this same list
     * object.
     */
    ArrayList<Product> moneyData = new ArrayList<>();

    /**
     * names and imgs are read by the same index in initVip, so both arrays must keep equal length
     * and matching order.
     */
    String[] names = new String[]{"查看访客", "会员铭牌", "免费聊天", "延长阅焚", "发布动态", "解锁联系方式", "新人推荐"};
    int[] imgs = new int[]{R.drawable.vip_1, R.drawable.vip_2, R.drawable.vip_3, R.drawable.vip_4, R.drawable.vip_5, R.drawable.vip_6, R.drawable.vip_7};

    ArrayList<Power> mData = new ArrayList<>();
    VipCenterAdapter mAdapter;
    PayDialog payDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_center;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        setTitle("会员中心");
        showUserData();
        // initMoney creates moneyAdapter before it requests products, so moneyData can notify the
        // adapter when the response arrives.
        initMoney();
        initVip();
    }

    @OnClick(R.id.ll_open)
    public void onOpenClick() {
        // The id is empty only while no products have loaded.
        String id = getSelectId();
        if (TextUtils.isEmpty(id)) {
            ToastUtil.show("请选择类型");
            return;
        }
        payDialog = DialogUtil.showPayDialog(getSupportFragmentManager(), getSelectMoney().toString(), new PayDialog.ConfrimListener() {
            @Override
            public void onConfirm(int type) {
                // Type 0 goes to Alipay; any other value goes to WeChat.
                if (type == 0) {
                    mPresenter.getAliPay(id);
                } else {
                    mPresenter.getWecahtPay(id);
                }
            }
        });
    }

    @OnClick(R.id.tv_xy)
    public void onXyClick() {
        ARouter.getInstance().build(ARouteConfig.getWeb("增值业务服务协议", "http://www.app.example/agreement/rechange.html")).navigation();
    }

    private void initMoney() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_money.setLayoutManager(llm);
        moneyAdapter = new PayTypeAdapter(moneyData);
        rv_money.setAdapter(moneyAdapter);
        moneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                moneyAdapter.setSelect(position);
                // The "" + prefix turns the price into a string, so setText takes it as text
                // rather than as a resource id.
                tv_total.setText("" + moneyData.get(position).getPrice());
            }
        });
        mPresenter.getMoney();
    }

    private String getSelectId() {
        if (moneyData == null || moneyData.size() == 0) {
            return "";
        }
        // Depends on the adapter's selected index lying inside the loaded list.
        return moneyData.get(moneyAdapter.getSelect()).getId();
    }

    private Number getSelectMoney() {
        if (moneyData == null || moneyData.size() == 0) {
            // Returns Integer 0 when nothing is loaded, which the dialog shows as "0".
            return 0;
        }
        return moneyData.get(moneyAdapter.getSelect()).getPrice();
    }

    private void showUserData() {
        // Reads the current user through UserUtils on each call and expects it and its detail
        // object to be present.
        BitmapUtil.showRadiusImage(this, UserUtils.getUser().getUser_detail().getHeadImg(), 50, iv_img);
        tv_name.setText(UserUtils.getUser().getUser_detail().getName());
        if (UserUtils.isVip()) {
            tv_time.setText("到期时间：" + UserUtils.getUser().getVip_end_time());
        } else {
            tv_time.setText("开通会员享更多权益");
        }
    }

    private void initVip() {
        GridLayoutManager glm = new GridLayoutManager(this, 3);
        rv_vip.setLayoutManager(glm);
        // Builds one Power per name, seven in all, pairing each name with the drawable at the same
        // index.
        for(int i=0;i<names.length;i++){
            Power item = new Power();
            item.setImg(imgs[i]);
            item.setName(names[i]);
            mData.add(item);
        }
        mAdapter = new VipCenterAdapter(mData);
        rv_vip.setAdapter(mAdapter);
    }

    @Override
    public void moneyData(ArrayList<Product> data) {
        // A null or empty response keeps the previous list and total on screen.
        if (data == null || data.size() == 0) {
            return;
        }
        moneyData.clear();
        moneyData.addAll(data);
        moneyAdapter.notifyDataSetChanged();
        // The total starts at the first product's price after each load.
        tv_total.setText("" + moneyData.get(0).getPrice());
    }

    /**
     * Runs on the main thread. On success it broadcasts a UserEvent and closes the screen; a
     * failed payment leaves the screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aliPayEvent(PayEvent event){
        if(event.isSuccess()){
            EventBus.getDefault().post(new UserEvent());
            finish();
        }
    }
}
