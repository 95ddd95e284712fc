/*
 * Shows a paged list of dynamic-like notices, loading the first page on open and more pages as the
 * user scrolls. The activity owns the page index and the list that backs the adapter. onRefresh
 * resets the page to 0 and onLoadMore advances it, and both ask the presenter for that page. The
 * presenter answers through homeData or onFail, which stop the refresh and load indicators and
 * update the empty view. Tapping a row opens that notice's origin user's center.
 */
package com.calretix.social.ui.activity.DynamicNotice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretix.social.R;
import com.calretix.social.entity.DynamicLike;
import com.calretix.social.ui.customview.EmptyView;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.move.commen.ARouteConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class DynamicNoticeActivity extends MVPBaseActivity<DynamicNoticeContract.View, DynamicNoticePresenter> implements DynamicNoticeContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.sr_layout)
    SmartRefreshLayout sr_layout;

    @BindView(R.id.empty)
    EmptyView empty;

    /**
     * Built over mData itself, so changing mData and calling notifyDataSetChanged is how rows are
     * updated.
     */
    DynamicNoticeAdapter mAdapter;
    ArrayList<DynamicLike> mData = new ArrayList<>();
    /**
     * Zero-based page index that the presenter turns into an offset of page * 20.
     */
    int page = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_foot;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("动态");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(manager);
        sr_layout.setOnRefreshLoadMoreListener(this);
        mAdapter = new DynamicNoticeAdapter(mData);
        rv_list.setAdapter(mAdapter);
        // autoRefresh fires onRefresh, so the first page is requested through the same page-0 path
        // as a pull-to-refresh.
        sr_layout.autoRefresh();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData directly because the adapter renders that same list.
                ARouter.getInstance().build(ARouteConfig.getUserCenter(mData.get(position).getOrigin_user_id())).navigation();
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        mPresenter.getList(page);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        mPresenter.getList(page);
    }


    @Override
    public void homeData(ArrayList<DynamicLike> entity) {
        // Both indicators are stopped because the reply may answer either a refresh or a
        // load-more.
        sr_layout.finishLoadMore();
        sr_layout.finishRefresh();
        // Page 0 replaces the list and later pages append. For example, page 2's 20 items land
        // after the 40 already shown.
        if (page == 0) {
            mData.clear();
        }
        mData.addAll(entity);
        mAdapter.notifyDataSetChanged();
        showEmpty();
    }

    @Override
    public void onFail() {
        // The failed page was not shown, so the next load-more asks for it again.
        if (page > 0) page--;
        sr_layout.finishLoadMore();
        sr_layout.finishRefresh();
        showEmpty();
    }

    /**
     * The empty view is shown only when no items are loaded, after a failure as well as after a
     * success.
     */
    private void showEmpty() {
        empty.showNotice();
        if (mData == null || mData.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
    }
}
