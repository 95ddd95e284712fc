/*
 * A feed screen with a banner and a pull-to-refresh list of posts; the feed type and an optional
 * user id come from the arguments set by getInstance. A refresh sets page to 0 and asks the
 * presenter for banners (except when type is 3) and for the first page. Load-more increments page
 * and asks for the next page. The presenter answers through the View callbacks, which stop the
 * refresh indicators, replace or extend mData and switch the empty view. The adapter shares mData,
 * so changing it and calling notifyDataSetChanged updates the rows. Adapter menu actions ask for
 * confirmation first, and a completed delete or a BlockEvent reloads from the first page.
 */
package com.calretix.social.ui.fragment.dynamic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretix.social.Event.BlockEvent;
import com.calretix.social.R;
import com.calretix.social.entity.Dynamic;
import com.calretix.social.entity.DynamicUser;
import com.calretix.social.entity.HomeBanner;
import com.calretix.social.ui.customview.EmptyView;
import com.calretix.social.ui.dialog.CommDialog;
import com.calretix.social.ui.dialog.DialogUtil;
import com.calretix.social.ui.mvp.MVPBaseFragment;
import com.calretix.social.utils.BitmapUtil;
import com.move.commen.ARouteConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicFragment extends MVPBaseFragment<DynamicContract.View, DynamicPresenter> implements DynamicContract.View, XBanner.OnItemClickListener, XBanner.XBannerAdapter, OnRefreshLoadMoreListener, DynamicAdapter.PopwindowListener {
    @BindView(R.id.v_banner)
    XBanner v_banner;

    @BindView(R.id.sr_layout)
    SmartRefreshLayout sr_layout;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    @BindView(R.id.empty)
    EmptyView empty;

    DynamicAdapter mAdapter;
    /**
     * This same instance is handed to the adapter, so it has to be changed in place, never
     * replaced.
     */
    ArrayList<Dynamic> mData = new ArrayList<>();
    /**
     * Zero-based page index; the presenter turns it into an offset of page * 10.
     */
    int page = 0;
    ArrayList<HomeBanner> banners = new ArrayList<>();
    /**
     * Type 3 hides the banner and the background, skips the banner request and shows a different
     * empty state.
     */
    int type;
    String userid;
    /**
     * Kept in a field so the confirm listener can dismiss the dialog it belongs to.
     */
    CommDialog dialog;

    public static DynamicFragment getInstance(int type,String userid) {
        DynamicFragment f = new DynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("userid", userid);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void handleIntent(Bundle bundle) {
    }

    @Override
    protected void initView(Bundle bundle) {
        // Assumes the arguments from getInstance; userid may be null, and the presenter then
        // leaves out the user filter.
        type = getArguments().getInt("type");
        userid = getArguments().getString("userid");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager);
        mAdapter = new DynamicAdapter(mData);
        rv_list.setAdapter(mAdapter);
        mAdapter.setPopwindowListener(this);

        adapterListener();

        sr_layout.setOnRefreshLoadMoreListener(this);
        // autoRefresh calls onRefresh, which loads the first page, so the listener has to be set
        // before this line.
        sr_layout.autoRefresh();

        if (type == 3) {
            v_banner.setVisibility(View.GONE);
            iv_bg.setVisibility(View.GONE);
        }
    }

    private void adapterListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_like) {
                    // Only sends the request; the row changes when likeSuccess comes back with the
                    // same position.
                    mPresenter.dynamicLike(position, mData.get(position).getDynamic_id());
                }
            }
        });
    }

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        HomeBanner entity = banners.get(position);
        // Only banners of type "1" navigate, opening a web page with the banner's title and reward
        // URL; taps on other types do nothing.
        if (entity.getType().equals("1")) {
            ARouter.getInstance().build(ARouteConfig.getWeb(entity.getTitle(), entity.getReward_url())).navigation();
        }
    }


    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // Guards against the banner asking for a page while banners is empty, for example after an
        // empty response cleared it.
        if (!banners.isEmpty()) {
            banner.setPointsIsVisible(true);
            HomeBanner b = banners.get(position);
            if (b != null) {
                String imageUrl = b.getImg_url();
                BitmapUtil.showImage(getContext(), imageUrl, (ImageView) view);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Incremented before the request, so after the first page, page 1 asks for offset 10.
        page++;
        mPresenter.getDynamic(type, page,userid);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (type != 3) {
            mPresenter.getBanner();
        }
        page = 0;
        mPresenter.getDynamic(type, page,userid);
    }

    @Override
    public void bannerData(ArrayList<HomeBanner> list) {
        // Both indicators are stopped because the response may answer either a refresh or a
        // load-more.
        sr_layout.finishRefresh();
        sr_layout.finishLoadMore();
        banners.clear();
        if (null != list && list.size() > 0) {
            banners.addAll(list);
            // loadBanner reads banners by position, so the list must hold the data before the
            // adapter is attached.
            v_banner.setData(banners, null);
            v_banner.setmAdapter(this);
            v_banner.setOnItemClickListener(this);
        } else {
            // No banners: the view drops the pages it still shows, which would index the empty list.
            v_banner.setData(banners, null);
        }
    }

    @Override
    public void onFail() {
        sr_layout.finishRefresh();
        sr_layout.finishLoadMore();
        showEmpty();
    }

    private void showEmpty() {
        // The empty view shows only when no posts are loaded; type 3 uses the dynamic style and
        // other types the network style.
        if (mData == null || mData.size() == 0) {
            if (type == 3) {
                empty.showDynamic();
            } else {
                empty.showNet();
            }
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void dynamicData(ArrayList<Dynamic> list) {
        sr_layout.finishRefresh();
        sr_layout.finishLoadMore();
        // Page 0 is a refresh, so the list is replaced; later pages append. A null list adds
        // nothing, but the view still updates.
        if (page == 0) {
            mData.clear();
        }
        if (list != null) {
            mData.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        showEmpty();
    }

    @Override
    public void likeSuccess(int position) {
        // Flips the state locally instead of fetching it again: "0" becomes "1" and the count goes
        // up by one; any other flag becomes "0" and the count goes down, but never below zero
        // (flag "1" with count 0 gives "0" with 0).
        if (mData.size() > position) {
            Dynamic entity = mData.get(position);
            if (TextUtils.equals(entity.getLike_flag(), "0")) {
                entity.setLike_flag("1");
                entity.setLiker_num(entity.getLiker_num() + 1);
            } else {
                entity.setLike_flag("0");
                if (entity.getLiker_num() > 0) {
                    entity.setLiker_num(entity.getLiker_num() - 1);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void delSuccess(int position) {
        // A delete reloads from page 0 instead of removing the row, so later positions stay in
        // line with the server.
        sr_layout.autoRefresh();
    }

    /**
     * The presenter posts BlockEvent after a block succeeds; the reload runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void blockEvent(BlockEvent event) {
        sr_layout.autoRefresh();
    }

    @Override
    public void onReport(int position) {
        DynamicUser entity = mData.get(position).getUser_info();
        ARouter.getInstance().build(ARouteConfig.getReport(entity.getId(), entity.getName())).navigation();
    }

    @Override
    public void onBlack(int position) {
        final DynamicUser entity = mData.get(position).getUser_info();
        // The confirm button closes the dialog and then blocks the author by id.
        dialog = DialogUtil.showCommDialog(getChildFragmentManager(), "确定拉黑 " + entity.getName() + "  拉黑后将不再接收些用户的消息！", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mPresenter.black(entity.getId());
            }
        });
    }

    @Override
    public void onDel(int position) {
        final Dynamic entity = mData.get(position);
        // The entity and position are captured when the menu is used, and the position comes back
        // later in delSuccess.
        dialog = DialogUtil.showCommDialog(getChildFragmentManager(), "确定删除这条动态", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mPresenter.dynamicDel(position, entity.getDynamic_id());
            }
        });
    }
}
