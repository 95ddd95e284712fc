/*
 * Shows a one-page ViewPager screen filled by RecommendPageAdapter. The base activity gets the
 * layout from getLayoutId, then calls initView, which sets the title and attaches the adapter.
 */
package com.calretix.social.ui.activity.MyRecommend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calretix.social.R;
import com.calretix.social.ui.mvp.MVPBaseActivity;

public class MyRecommendActivity extends MVPBaseActivity<MyRecommendContract.View, MyRecommendPresenter> implements MyRecommendContract.View {

    @BindView(R.id.vp_recommend)
    ViewPager vp_recommend;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_recommend;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("我的动态");
        // The adapter uses this activity's support FragmentManager, so the page fragment is kept
        // in this activity's fragment state.
        vp_recommend.setAdapter(new RecommendPageAdapter(getSupportFragmentManager()));
    }


    @Override
    protected void handleIntent(Intent intent) {

    }
}
