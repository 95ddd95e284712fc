/*
 * Tabbed wallet pager: each title in the given array becomes one BagFragment page.
 */
package com.calretix.social.ui.activity.bag;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calretix.social.ui.fragment.bag.BagFragment;

/**
 * One wallet page per title: 0 diamonds, 1 points.
 */
public class BagPageAdapter extends FragmentPagerAdapter {

    private String[] titles;

    public BagPageAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The position goes straight to BagFragment.getInstance, so the order of titles must match
        // the page order it expects.
        return BagFragment.getInstance(position);
    }

    @Override
    public int getCount() {
        // The page count follows the titles array; a third title would create a page with position
        // 2.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
