/*
 * Shows a two-tab wallet screen: a ViewPager filled by BagPageAdapter, with a tab strip linked to
 * the pager. The title array is handed to BagPageAdapter together with the fragment manager.
 */
package com.calretix.social.ui.activity.bag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.calretix.social.R;
import com.calretix.social.ui.mvp.MVPBaseActivity;

public class BagActivity extends MVPBaseActivity<BagContract.View, BagPresenter> implements BagContract.View {

    @BindView(R.id.tb_home)
    XTabLayout tb_home;
    @BindView(R.id.vp_home)
    ViewPager vp_home;


    String[] title = {"我的钻石", "我的钱包"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bag;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("钱包");
        BagPageAdapter adapter = new BagPageAdapter(getSupportFragmentManager(), title);
        vp_home.setAdapter(adapter);
        // The tab strip is linked after the adapter is set, so it can read the pages just
        // supplied.
        tb_home.setupWithViewPager(vp_home);

    }


    @Override
    protected void handleIntent(Intent intent) {

    }
}
