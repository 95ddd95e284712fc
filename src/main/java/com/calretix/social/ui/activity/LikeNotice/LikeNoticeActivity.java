/*
 * Shows a paged list of users from the like-notice endpoint, with pull-to-refresh and load-more
 * both calling the presenter. The page field is shared by the refresh listener, homeData and
 * onFail: refresh resets it to 0 so results replace mData, and load-more appends to it. Tapping
 * the like icon asks the presenter to like that user, and on success the row's flag is flipped
 * locally. Tapping a row opens that user's page through ARouter. mData is the list the adapter
 * holds, so changes to it appear after notifyDataSetChanged.
 */
package com.calretix.social.ui.activity.LikeNotice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretix.social.R;
import com.calretix.social.entity.Home;
import com.calretix.social.ui.customview.EmptyView;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.move.commen.ARouteConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class LikeNoticeActivity extends MVPBaseActivity<LikeNoticeContract.View, LikeNoticePresenter> implements LikeNoticeContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout sr_layout;

    @BindView(R.id.empty)
    EmptyView empty;
    LikeNoticeAdapter mAdapter;


    /**
     * The adapter holds this same list, and it is only cleared and refilled, never reassigned, so
     * the adapter always sees updates.
     */
    ArrayList<Home> mData = new ArrayList<>();

    /**
     * Zero-based page index, which the presenter turns into an offset of page*20.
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
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("喜欢");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        rv_list.setLayoutManager(layoutManager);
        sr_layout.setOnRefreshLoadMoreListener(this);
        // The adapter is set up before autoRefresh triggers the first load.
        mAdapter = new LikeNoticeAdapter(mData);
        rv_list.setAdapter(mAdapter);
        sr_layout.autoRefresh();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only clicks on the like icon are handled, because the adapter registers only
                // that child view for clicks.
                if(view.getId()==R.id.iv_like){
                    mPresenter.likeUser(mData.get(position).getUser_id(),position);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ARouter.getInstance().build(ARouteConfig.getUserCenter(mData.get(position).getUser_id())).navigation();
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is advanced before the request and rolled back in onFail, so a failed load-more
        // asks for that page again on the next attempt.
        page++;
        mPresenter.getList(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        mPresenter.getList(page);
    }

    @Override
    public void homeData(ArrayList<Home> data) {
        // Both indicators are stopped because the same callback serves both refresh and load-more.
        sr_layout.finishLoadMore();
        sr_layout.finishRefresh();
        // On page 0 the old rows are dropped, so after a refresh 20 new rows replace 40 loaded
        // ones, while page 1 appends to them.
        if (page == 0) mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
        showEmpty();
    }

    @Override
    public void likeSuccess(int position) {
        Home home=mData.get(position);
        // "0" becomes "1", and any other value, including null, becomes "0".
        home.setLike_flag(TextUtils.equals(home.getLike_flag(),"0")?"1":"0");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {
        if (page > 0) page--;
        sr_layout.finishLoadMore();
        sr_layout.finishRefresh();
        showEmpty();
    }

    private void showEmpty() {
        empty.showNotice();
        if (mData == null || mData.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }

    }
}
