/*
 * Supplies exactly one pager page, a DynamicFragment built for the stored user, with an empty tab
 * title.
 */
package com.calretix.social.ui.activity.MyRecommend;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calretix.social.ui.fragment.dynamic.DynamicFragment;
import com.calretix.social.utils.UserUtils;

public class RecommendPageAdapter extends FragmentStatePagerAdapter {

    public RecommendPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // position is ignored, and the fragment is built from the stored user's id, so
        // UserUtils.getUser() must return a user when the page is created.
        return DynamicFragment.getInstance(3, UserUtils.getUser().getUser_id());
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
