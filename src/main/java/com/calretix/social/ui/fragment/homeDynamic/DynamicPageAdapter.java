package com.calretix.social.ui.fragment.homeDynamic;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calretix.social.ui.fragment.dynamic.DynamicFragment;

/**
 * One feed page per title: 0 recommended, 1 same city.
 */
public class DynamicPageAdapter extends FragmentStatePagerAdapter {

    private String[] titles;

    public DynamicPageAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is passed on as the feed type, so the titles order must be 0 recommended, 1
        // same city.
        return DynamicFragment.getInstance(position, null);
    }

    @Override
    public int getCount() {
        // The page count equals the number of titles, so getItem and getPageTitle only see
        // positions below titles.length.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
