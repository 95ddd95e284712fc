/*
 * Lists like notifications in a pull-to-refresh list whose rows open the liking user's profile.
 * Refresh sets page to 0 and load-more increments it. Either way the presenter is asked for that
 * page and answers through homeData on success or onFail on error. Both callbacks stop the
 * spinners and update the empty view, and homeData clears mData only on page 0, so later pages are
 * appended.
 */
package com.calretix.social.ui.activity.DynamicLikeNotice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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

public class DynamicLikeNoticeActivity extends MVPBaseActivity<DynamicLikeNoticeContract.View, DynamicLikeNoticePresenter>
        implements DynamicLikeNoticeContract.View , OnRefreshLoadMoreListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_foot;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout sr_layout;

    @BindView(R.id.empty)
    EmptyView        empty;


    /**
     * The list handed to the adapter when it is created; the code here clears and appends to it
     * but never reassigns it.
     */
    ArrayList<DynamicLike>   mData    = new ArrayList<>();
    DynamicLikeNoticeAdapter mAdapter;

    /**
     * Zero-based page index; the presenter turns it into a row offset.
     */
    int page = 0;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("点赞");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager);
        sr_layout.setOnRefreshLoadMoreListener(this);
        mAdapter = new DynamicLikeNoticeAdapter(mData);
        rv_list.setAdapter(mAdapter);
        // Starts the first load through onRefresh, so page begins at 0.
        sr_layout.autoRefresh();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData, which is the adapter's own list, so the clicked row and
                // its origin user id match.
                ARouter.getInstance().build(ARouteConfig.getUserCenter(mData.get(position).getOrigin_user_id())).navigation();
            }
        });
    }



    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request; onFail steps it back, so a failed load-more asks for the
        // same page again on the next attempt.
        page++;
        mPresenter.getList(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 0 makes homeData replace the rows instead of appending to them.
        page = 0;
        mPresenter.getList(page);
    }

    @Override
    public void homeData(ArrayList<DynamicLike> list) {
        sr_layout.finishLoadMore();
        sr_layout.finishRefresh();
        // Page 0 marks a refresh, so old rows are dropped first: if pages 0 and 1 hold 40 rows, a
        // refresh that returns 20 leaves 20.
        if (page == 0) {
            this.mData.clear();
        }
        // this.mData is the list the adapter holds, so it is mutated in place rather than
        // replaced.
        this.mData.addAll(list);
        mAdapter.notifyDataSetChanged();
        showEmpty();
    }

    @Override
    public void onFail() {
        // The guard keeps a failed refresh at page 0 instead of going negative.
        if (page > 0) page--;
        sr_layout.finishLoadMore();
        sr_layout.finishRefresh();
        showEmpty();
    }

    private void showEmpty () {
        // The notice is set on every call; visibility alone decides whether it is seen.
        empty.showNotice();
        if (mData == null || mData.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
    }

}
