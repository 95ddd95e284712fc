/*
 * Shows a pull-to-refresh, paged list of nearby users once a last known location exists; until
 * then it shows a panel whose button asks for location permission. Refresh resets page to 0 and
 * load-more advances it. Both pass the current sex flag and type to the presenter, and homeData or
 * onFail then ends the spinner and toggles the empty view. A HomeSexEvent on the main thread
 * switches the sex flag and reloads.
 */
package com.calretix.social.ui.fragment.nearby;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretix.social.Event.HomeSexEvent;
import com.calretix.social.R;
import com.calretix.social.entity.Home;
import com.calretix.social.service.LocactionService;
import com.calretix.social.ui.customview.EmptyView;
import com.calretix.social.ui.mvp.MVPBaseFragment;
import com.calretix.social.utils.LocationUtil;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearbyFragment extends MVPBaseFragment<NearbyContract.View, NearbyPresenter> implements NearbyContract.View ,OnRefreshLoadMoreListener{


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout sr_layout;
    @BindView(R.id.empty)
    EmptyView empty;

    ArrayList<Home> mData = new ArrayList<>();
    NearbyAdapter mAdapter;
    @BindView(R.id.ll_loc)
    LinearLayout ll_loc;
    RxPermissions rxPermissions;

    /**
     * type comes from the "type" argument; man is the sex asked of the server; page is the
     * zero-based index that the presenter turns into an offset.
     */
    int type;
    boolean man;
    int page=0;

    @Override
    protected int getLayoutId() {
        return R.layout.fargment_nearby;
    }

    @Override
    protected void handleIntent(Bundle bundle) {


    }

    /**
     * initView reads type back from these arguments, so the fragment should be created through
     * this method.
     */
    public static NearbyFragment getInstance(int type) {
        NearbyFragment fragment = new NearbyFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        type=getArguments().getInt("type");
        // Starts as the negation of UserUtils.getSexMan(); sexEvent can replace it later.
        man = !UserUtils.getSexMan();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(manager);

        sr_layout.setOnRefreshLoadMoreListener(this);

        mAdapter = new NearbyAdapter(mData);
        rv_list.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the user-center route for the tapped row's user_id, read from mData by
                // position.
                ARouter.getInstance().build(ARouteConfig.getUserCenter(mData.get(position).getUser_id())).navigation();
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a location obtained while in settings enables the list on
        // return; auto-refresh runs only while mData is empty, so loaded pages are kept.
        if(LocationUtil.getLastLoc()==null){
            ll_loc.setVisibility(View.VISIBLE);
            sr_layout.setEnableRefresh(false);
            sr_layout.setEnableLoadMore(false);

        }else{
            sr_layout.setEnableRefresh(true);
            sr_layout.setEnableLoadMore(true);
            ll_loc.setVisibility(View.GONE);
            if(mData.size()==0){
                sr_layout.autoRefresh();
            }
        }
    }

    @OnClick(R.id.tv_open)
    public void onOpenClick(){
        rxPermissions=new RxPermissions(this);
        // If both permissions are granted, the location settings screen opens and LocactionService
        // starts; otherwise the app details page opens so permissions can be changed by hand.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe((aBoolean -> {
                    if (aBoolean) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 100);
                        getContext().startService(new Intent(getContext(), LocactionService.class));

                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intent);
                    }
                }));


    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request and rolled back in onFail, so a failed
        // load-more asks for that page again on the next try.
        page++;
        mPresenter.getList(page,man,type);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        mPresenter.getList(page,man,type);
    }

    @Override
    public void homeData(ArrayList<Home> data) {
        sr_layout.finishLoadMore();
        sr_layout.finishRefresh();
        // Only a first-page result replaces the list; later pages are appended, e.g. page 2 adds
        // its rows after those of pages 0 and 1.
        if (page == 0) {
            mData.clear();
        }
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
        showEmpety();
    }

    @Override
    public void onFail() {
        // page never drops below 0, so a failed refresh stays on page 0.
        if (page > 0) page--;
        sr_layout.finishLoadMore();
        sr_layout.finishRefresh();
        showEmpety();
    }


    /**
     * Depends on mData alone, so it shows after a failed first load and stays hidden when a later
     * page fails.
     */
    private void showEmpety() {
        if (mData == null || mData.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sexEvent(HomeSexEvent event) {
        // autoRefresh triggers onRefresh, which resets page to 0 and requests with the new sex.
        man = event.isMan();
        sr_layout.autoRefresh();
    }


}
