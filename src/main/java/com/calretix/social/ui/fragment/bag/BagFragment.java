/*
 * Shows a balance header and a list of transaction records in one of two modes, chosen by the
 * "type" argument. Mode 0 pages through results with getList, 20 per page; any other mode loads a
 * single list with getData and turns off load-more. Pull-to-refresh resets page to 0, and
 * load-more advances it. The presenter answers through data or onFial, which append to or keep
 * mData and then update the empty view. A UserEvent reloads both the list and the balance.
 */
package com.calretix.social.ui.fragment.bag;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.Event.UserEvent;
import com.calretix.social.R;
import com.calretix.social.entity.Integral;
import com.calretix.social.entity.UserOther;
import com.calretix.social.ui.customview.EmptyView;
import com.calretix.social.ui.mvp.MVPBaseFragment;
import com.move.commen.ARouteConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BagFragment extends MVPBaseFragment<BagContract.View, BagPresenter> implements BagContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_b)
    TextView tv_b;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    BagAdapter mAdapter;
    /**
     * This is the same ArrayList instance handed to BagAdapter. data() changes it in place so that
     * notifyDataSetChanged shows the result, and assigning a new list would cut it off from the
     * adapter.
     */
    ArrayList<Integral> mData = new ArrayList<>();
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * Zero-based page index. Page 0 means a refresh, which clears mData in data(). In mode 0 the
     * presenter turns it into offset page*20.
     */
    int page = 0;
    int type;
    @BindView(R.id.empty_order)
    EmptyView empty_order;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout sr_layout;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindView(R.id.iv_zs)
    ImageView iv_zs;
    @BindView(R.id.tv_rmb)
    TextView tv_rmb;
    /**
     * The type is stored in the arguments Bundle, and initView reads it back from there.
     */
    public static BagFragment getInstance(int type) {
        BagFragment fragment = new BagFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void handleIntent(Bundle intent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Needs the fragment to have been built by getInstance, because otherwise getArguments()
        // returns null here.
        type = getArguments().getInt("type");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(manager);
        mAdapter = new BagAdapter(mData);
        // setType is called before setAdapter so that the first rows are bound in the right mode.
        mAdapter.setType(type);
        rv_list.setAdapter(mAdapter);
        sr_layout.setOnRefreshLoadMoreListener(this);
        // The listener is registered on the line above, so the refresh started here reaches
        // onRefresh.
        sr_layout.autoRefresh();
        if(type!=0){
            sr_layout.setEnableLoadMore(false);
        }
        // Both header extras are hidden first, and then only the one for the current mode is
        // shown.
        iv_zs.setVisibility(View.GONE);
        tv_rmb.setVisibility(View.GONE);
        if(type == 0){
            rl_bg.setBackgroundResource(R.drawable.integral_bg);
            iv_zs.setVisibility(View.VISIBLE);
        }else {
            rl_bg.setBackgroundResource(R.drawable.money_bg);
            tv_rmb.setVisibility(View.VISIBLE);
        }
        // The balance header is loaded separately from the list, and userData fills it in.
        mPresenter.getUser();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fargment_bag;
    }

    @OnClick({R.id.tv_b})
    public void onButtonClick(){
        if(type == 0){
            ARouter.getInstance().build(ARouteConfig.getDiamondRechange()).navigation();
        }else {
            ARouter.getInstance().build(ARouteConfig.getWithdrawal()).navigation();
        }
    }

    @Override
    public void data(ArrayList<Integral> list) {
        sr_layout.finishRefresh();
        sr_layout.finishLoadMore();
        // For example, a refresh sets page to 0 and replaces the contents. Load-more then sets
        // page to 1 and appends the next 20 records to the ones shown.
        if (page == 0) mData.clear();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
        showEempty();
    }

    @Override
    public void onFial() {
        if (page > 0) page = page - 1;
        sr_layout.finishRefresh();
        sr_layout.finishLoadMore();
        showEempty();
    }

    @Override
    public void userData(UserOther userOther) {
        showNum(userOther);
    }
    /**
     * Shows the empty view whenever mData has no items, for example after the first refresh fails.
     */
    private void showEempty() {
        if (mData == null || mData.size() == 0) {
            empty_order.setVisibility(View.VISIBLE);
            empty_order.showOrder();
        } else {
            empty_order.setVisibility(View.GONE);
        }
    }

    /**
     * Mode 0 shows getDiamond_count and any other mode shows getIntegral_count. Appending "" turns
     * the number into text. The label and button text change with the mode.
     */
    private void showNum(UserOther userOther){
        if(type == 0){
            tv_type.setText("钻石余额");
            tv_b.setText("充值");
            tv_num.setText(userOther.getDiamond_count()+"");
        }else {
            tv_type.setText("现金余额");
            tv_b.setText("提现");
            tv_num.setText(userOther.getIntegral_count()+"");
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Page advances before the request and is rolled back in onFial, so a failed load asks
        // for that page again next time.
        page = page + 1;
        if(type == 0)
        mPresenter.getList(page);
        else mPresenter.getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page to 0 here is what makes data() clear the old rows.
        page = 0;
        if(type == 0)
            mPresenter.getList(page);
        else  mPresenter.getData();

    }
    /**
     * Runs on the main thread, so it can touch the views directly. It reloads both the list and
     * the balance header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEvent(UserEvent event) {
        sr_layout.autoRefresh();
        mPresenter.getUser();
    }
}
