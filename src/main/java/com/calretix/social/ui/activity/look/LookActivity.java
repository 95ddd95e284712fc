/*
 * Shows a vertical, pull-to-refresh list of Home entries that the presenter loads. initView wires
 * the list to the adapter, turns off load-more and calls autoRefresh, which fires onRefresh and so
 * starts the first load with no user action. The presenter then calls back lookList or onFail, and
 * both stop the refresh spinner. mData is the same list the adapter was built on, so it is changed
 * in place and the adapter is told to redraw. Tapping any row shows a toast and closes the screen.
 */
package com.calretix.social.ui.activity.look;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretix.social.R;
import com.calretix.social.entity.Home;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class LookActivity extends MVPBaseActivity<LookContract.View, LookPresenter> implements
        LookContract.View, OnRefreshListener {
    @BindView(R.id.sr_layout)
    SmartRefreshLayout sr_layout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    LookAdapter mAdapter;
    /**
     * The adapter holds this same list by reference, so lookList must change its contents and
     * never replace the field.
     */
    ArrayList<Home> mData = new ArrayList<>();

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("逛一逛");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager);

        mAdapter = new LookAdapter(mData);
        rv_list.setAdapter(mAdapter);

        sr_layout.setEnableLoadMore(false);
        sr_layout.setOnRefreshListener(this);
        sr_layout.autoRefresh();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtil.show("认证会员享受更多权益");
                finish();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getList();
    }

    @Override
    public void lookList(ArrayList<Home> lists) {
        sr_layout.finishRefresh();
        sr_layout.finishLoadMore();
        // Each refresh replaces the whole list rather than appending to it. lists must not be
        // null, or addAll throws.
        mData.clear();
        mData.addAll(lists);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {
        // The spinner stops, but the items from the last good load stay on screen.
        sr_layout.finishRefresh();
        sr_layout.finishLoadMore();
    }
}
