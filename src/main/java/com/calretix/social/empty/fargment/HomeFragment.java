/*
 * Home screen fragment. It supplies the fragment_home layout to the MVP base fragment and leaves
 * intent handling and view setup empty.
 */
package com.calretix.social.empty.fargment;

import android.os.Bundle;

import com.calretix.social.R;
import com.calretix.social.ui.mvp.MVPBaseFragment;

public class HomeFragment extends MVPBaseFragment<HomeContract.View, HomePresenter> implements HomeContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void handleIntent(Bundle bundle) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
