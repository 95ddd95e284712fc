/*
 * Shows a tabbed pager backed by DynamicPageAdapter, with the tab strip following it. Tapping the
 * send icon navigates through ARouter to the route from ARouteConfig.getSendDynamic.
 */
package com.calretix.social.ui.fragment.homeDynamic;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.calretix.social.R;
import com.calretix.social.ui.mvp.MVPBaseFragment;
import com.move.commen.ARouteConfig;

public class HomeDynamicFragment extends MVPBaseFragment<HomeDynamicContract.View, HomeDynamicPresenter> implements HomeDynamicContract.View {

    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    @BindView(R.id.tb_dynamic)
    XTabLayout tb_dynamic;
    @BindView(R.id.vp_dynamic)
    ViewPager vp_dynamic;
    /**
     * Labels handed to DynamicPageAdapter for the tab strip.
     */
    String[] title = {"推荐", "同城"};


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_dynamic;
    }

    @Override
    protected void handleIntent(Bundle bundle) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(ll_tab);
        vp_dynamic.setAdapter(new DynamicPageAdapter(getChildFragmentManager(), title));
        // Runs after setAdapter, so the tabs are built from the adapter's pages and titles.
        tb_dynamic.setupWithViewPager(vp_dynamic);
    }

    @OnClick(R.id.iv_send)
    public void onSendClick() {
        // Navigates with no extras attached to the route.
        ARouter.getInstance().build(ARouteConfig.getSendDynamic()).navigation();
    }


}
