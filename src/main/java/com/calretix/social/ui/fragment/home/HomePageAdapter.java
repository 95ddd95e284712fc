/*
 * Supplies the home pager's pages: position 0 is a new RecommendFragment and every other position
 * is a NearbyFragment built for that index. The page count can be changed at runtime.
 */
package com.calretix.social.ui.fragment.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calretix.social.ui.fragment.nearby.NearbyFragment;
import com.calretix.social.ui.fragment.recommend.RecommendFragment;

public class HomePageAdapter extends FragmentStatePagerAdapter {

    private String[] titles;

    /**
     * getPageTitle indexes titles by position, so the count must not exceed titles.length.
     */
    int mCount =  3;

    public HomePageAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new RecommendFragment();
        }else{
            return NearbyFragment.getInstance(position);
        }
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public void setmCount(int count) {
        this.mCount = count;
        // Makes the pager and its tab strip re-read getCount, so pages are added or removed at
        // once.
        notifyDataSetChanged();
    }
}
