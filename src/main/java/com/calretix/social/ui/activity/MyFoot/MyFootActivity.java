/*
 * Visitor list screen: a SmartRefreshLayout drives paged loads through the presenter, and results
 * come back through homeData, which replaces or extends the list the adapter shares by reference.
 * The page counter ties requests to results: refresh resets it to 0, and homeData clears the list
 * only when it is 0. Tapping a row, or opening the screen, runs a gate that shows a VIP dialog for
 * male users without VIP or an auth dialog for other users whose auth flag is not "3", and
 * otherwise opens the tapped user's profile through ARouter. Like taps go to the presenter, and on
 * success the stored flag is flipped.
 */
package com.calretix.social.ui.activity.MyFoot;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretix.social.R;
import com.calretix.social.entity.Home;
import com.calretix.social.ui.customview.EmptyView;
import com.calretix.social.ui.dialog.AuthDialog;
import com.calretix.social.ui.dialog.DialogUtil;
import com.calretix.social.ui.dialog.VipDialog;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class MyFootActivity extends MVPBaseActivity<MyFootContract.View, MyFootPresenter> implements MyFootContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout sr_layout;
    @BindView(R.id.empty)
    EmptyView empty;

    /**
     * This is the same list instance given to the adapter, so it is changed in place and never
     * reassigned.
     */
    ArrayList<Home> mData = new ArrayList<>();
    FootAdapter mAdapter;
    AuthDialog authDialog;
    VipDialog dialog;
    /**
     * Zero-based page index; the presenter turns it into an offset of page times 20.
     */
    int page = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_foot;

    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        setTitle("我的访客");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(layoutManager);
        sr_layout.setOnRefreshLoadMoreListener(this);
        mAdapter = new FootAdapter(mData);
        rv_list.setAdapter(mAdapter);
        sr_layout.autoRefresh();
        // Load-more is switched off right after the first refresh starts, so only page 0 is
        // requested while it stays off.
        sr_layout.setEnableLoadMore(false);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_like:
                        // The row position travels with the request so likeSuccess can find the
                        // same item when the response arrives.
                        mPresenter.likeUser(mData.get(position).getUser_id(), position);
                        break;
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showDialog(mData.get(position).getUser_id());
            }
        });

        // Called with an empty id so the gate's dialogs can appear on entry without navigating
        // anywhere.
        showDialog("");
    }

    //判断是否VIP 及是否真实认证点击判断
    private void showDialog(String userId) {
        // Male users are gated by VIP status and everyone else by auth flag "3"; the dialog
        // listeners do nothing here, so closing a dialog just leaves the user on the list.
        if (TextUtils.equals(UserUtils.getUser().getUser_detail().getSex(),"男")){
            if (!UserUtils.isVip()) {
                dialog = DialogUtil.showVipDialog(getSupportFragmentManager(), new VipDialog.ConfrimListener() {
                    @Override
                    public void onConfirm(int pos) {

                    }

                    @Override
                    public void close() {

                    }
                });
            }else {
                // An empty id skips navigation, which the initial call from initView relies on.
                if (!TextUtils.isEmpty(userId)){
                    ARouter.getInstance().build(ARouteConfig.getUserCenter(userId)).navigation();
                }
            }
        }else {
            if (!TextUtils.equals(UserUtils.getUser().getAuth_flag(),"3")) {
                authDialog = DialogUtil.authDialog(getSupportFragmentManager(), new AuthDialog.ConfrimListener() {
                    @Override
                    public void onClose() {

                    }
                });
            }else {
                if (!TextUtils.isEmpty(userId)){
                    ARouter.getInstance().build(ARouteConfig.getUserCenter(userId)).navigation();
                }
            }
        }
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // Incremented before the request is sent, so homeData sees a non-zero page and appends
        // rather than replaces.
        page++;
        mPresenter.getList(page);
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        page = 0;
        mPresenter.getList(page);
    }

    @Override
    public void homeData(ArrayList<Home> list) {
        sr_layout.finishLoadMore();
        sr_layout.finishRefresh();
        // Page 0 means a refresh, so old rows are dropped and later pages append. Example: a
        // refresh returning 20 rows gives 20, then a next page of 5 gives 25.
        if(page==0){
            mData.clear();
        }
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
        showEmpty();
    }

    @Override
    public void likeSuccess(int pos) {
        Home home = mData.get(pos);
        // Example: "0" becomes "1", and any other value, including "1" or null, becomes "0".
        home.setLike_flag(TextUtils.equals(home.getLike_flag(), "0")?"1":"0");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {
        sr_layout.finishLoadMore();
        sr_layout.finishRefresh();
        showEmpty();
    }

    private void showEmpty() {
        if(mData==null||mData.size()==0){
            empty.showFoot();
            empty.setVisibility(View.VISIBLE);
        }else{
            empty.setVisibility(View.GONE);
        }
    }

}
