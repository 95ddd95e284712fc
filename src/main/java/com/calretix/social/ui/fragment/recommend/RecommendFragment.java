/*
 * Shows recommended users in a two-column grid with pull-to-refresh and load-more. Both gestures
 * ask the presenter for a page; it answers through homeData, which replaces the list on page 0 and
 * appends otherwise, or through onFail, which rolls the page back. The city and sex filters start
 * from the last location or the user profile, and EventBus city and sex events replace them and
 * trigger a fresh refresh. A like is sent by list position and, once confirmed, flips that item's
 * flag in place.
 */
package com.calretix.social.ui.fragment.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretix.social.Event.HomeCityEvent;
import com.calretix.social.Event.HomeSexEvent;
import com.calretix.social.R;
import com.calretix.social.entity.Home;
import com.calretix.social.ui.customview.EmptyView;
import com.calretix.social.ui.mvp.MVPBaseFragment;
import com.calretix.social.utils.LocationUtil;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendFragment extends MVPBaseFragment<RecommendContract.View, RecommendPresenter>
        implements RecommendContract.View, OnRefreshLoadMoreListener {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout sr_layout;
    @BindView(R.id.v_empty)
    EmptyView v_empty;
    RecommendAdapter mAdapter;
    ArrayList<Home> mData = new ArrayList<>();
    /**
     * Zero-based page index; the presenter turns it into an offset of page times 20.
     */
    int page = 0;
    /**
     * Sex filter handed to the presenter: true sends the "男" value, false the "女" value.
     */
    boolean man;
    String city = "郑州";

    @Override
    protected int getLayoutId() {
        return R.layout.fargment_recommend;
    }

    @Override
    protected void handleIntent(Bundle extras) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The filter starts on the opposite of the user's own sex flag.
        man = !UserUtils.getSexMan();
        // A cached last location wins over the city stored in the user's profile.
        if (LocationUtil.getLastLoc() != null) {
            city = LocationUtil.getLastLoc().getCity();
        } else {
            city = UserUtils.getUser().getUser_detail().getCity();
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rv_list.setLayoutManager(gridLayoutManager);
        sr_layout.setOnRefreshLoadMoreListener(this);
        mAdapter = new RecommendAdapter(mData);
        rv_list.setAdapter(mAdapter);
        // Starts a refresh, which reaches onRefresh through the listener registered above and
        // loads page 0.
        sr_layout.autoRefresh();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_like:
                        // position indexes mData directly; this matches the adapter because the
                        // adapter was built on this same list.
                        mPresenter.likeUser(mData.get(position).getUser_id(), position);
                        break;
                    default:
                        break;
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build(ARouteConfig.getUserCenter(mData.get(position).getUser_id())).navigation();
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Page is advanced before the request; onFail takes it back, so the next attempt asks for
        // the same page.
        page++;
        String group = "0";
        // The last loaded item's group is sent with the next page request, or "0" when nothing is
        // loaded yet.
        if (mData.size() > 0) {
            group = mData.get(mData.size() - 1).getGroup();
        }
        mPresenter.getList(page, city, man, group);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        mPresenter.getList(page, city, man, "0");
    }

    @Override
    public void homeData(ArrayList<Home> data) {
        // Both finish calls run because one callback serves both refresh and load-more.
        sr_layout.finishLoadMore();
        sr_layout.finishRefresh();
        // Page 0 replaces the list and later pages append, so two successful loads of 20 leave 40
        // items.
        if (page == 0) {
            this.mData.clear();
        }
        this.mData.addAll(data);
        mAdapter.notifyDataSetChanged();
        showEmppty();
    }

    @Override
    public void likeSuccess(int position) {
        Home home = mData.get(position);
        // "0" becomes "1", and any other value, null included, becomes "0".
        home.setLike_flag(TextUtils.equals(home.getLike_flag(), "0") ? "1" : "0");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {
        // Only a page advanced by onLoadMore is rolled back; a failed refresh stays on page 0.
        if (page > 0) page--;
        sr_layout.finishLoadMore();
        sr_layout.finishRefresh();
        showEmppty();
    }

    /**
     * The empty view shows only when no items are held, so a failed load-more keeps the existing
     * list visible.
     */
    private void showEmppty() {
        if (mData.size() == 0) {
            v_empty.setVisibility(View.VISIBLE);
        } else {
            v_empty.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityEvent(HomeCityEvent event) {
        // A new city replaces the filter, and autoRefresh resets paging to 0 through onRefresh.
        city = event.getCity();
        sr_layout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sexEvent(HomeSexEvent event) {
        man = event.isMan();
        sr_layout.autoRefresh();
    }

}
