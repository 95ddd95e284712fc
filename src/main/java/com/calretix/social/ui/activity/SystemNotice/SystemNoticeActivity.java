/*
 * Shows a paged list of system notices with pull-to-refresh and load-more. The page field drives
 * every request: refresh resets it to 0, load-more advances it, and systemMsg replaces the list on
 * page 0 or appends to it otherwise. Both results and failures end the refresh and load indicators
 * and show the empty view whenever no items are held.
 */
package com.calretix.social.ui.activity.SystemNotice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretix.social.R;
import com.calretix.social.entity.SystemMsg;
import com.calretix.social.ui.customview.EmptyView;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class SystemNoticeActivity extends MVPBaseActivity<SystemNoticeContract.View, SystemNoticePresenter> implements SystemNoticeContract.View, OnRefreshLoadMoreListener {


    @BindView(R.id.sr_layout)
    SmartRefreshLayout sr_layout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.empty)
    EmptyView empty;

    /**
     * mAdapter is built on this list, which is only cleared and appended to, never reassigned, so
     * the adapter and the activity work on the same items.
     */
    ArrayList<SystemMsg> mData = new ArrayList<>();
    SystemNoticeAdapter mAdapter;
    int page = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_notice;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("系统通知");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(layoutManager);
        mAdapter = new SystemNoticeAdapter(mData);
        rv_list.setAdapter(mAdapter);

        sr_layout.setOnRefreshLoadMoreListener(this);
        // autoRefresh calls onRefresh, which makes the first fetch, for page 0.
        sr_layout.autoRefresh();
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // The page is advanced before the request, and a failed load steps it back in onFail.
        page = page + 1;
        mPresenter.getPage(page);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        mPresenter.getPage(page);
    }

    @Override
    public void systemMsg(ArrayList<SystemMsg> lists) {

        sr_layout.finishLoadMore();
        sr_layout.finishRefresh();
        // Page 0 means a refresh, so old items are dropped before the new ones are added; for
        // example, after three loaded pages of up to 60 items, a refresh leaves at most 20.
        if(page == 0){
            mData.clear();
        }
        mData.addAll(lists);
        mAdapter.notifyDataSetChanged();

        showEmpty();

    }

    @Override
    public void onFail() {
        // Undoes the advance made in onLoadMore so the next load-more asks for the same page
        // again; a failed refresh leaves page at 0.
        if (page > 0) page--;
        sr_layout.finishLoadMore();
        sr_layout.finishRefresh();
        showEmpty();
    }
    private void showEmpty() {
        if (mData != null && mData.size() != 0) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }
    }
}
