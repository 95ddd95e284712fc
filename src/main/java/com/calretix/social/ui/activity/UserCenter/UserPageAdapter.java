/*
 * Supplies a pager with exactly two pages. Page 0 is a profile fragment built from the whole User,
 * and page 1 is a dynamic-feed fragment built from the mode value 3 and the user's id. Tab titles
 * are read from the caller's array by position, so that array needs at least two entries.
 */
package com.calretix.social.ui.activity.UserCenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calretix.social.entity.User;
import com.calretix.social.ui.fragment.UserMsg.UserMsgFragment;
import com.calretix.social.ui.fragment.dynamic.DynamicFragment;

public class UserPageAdapter extends FragmentStatePagerAdapter {

    private String[] titles;

    User mUser;

    public UserPageAdapter(FragmentManager fm, String[] titles, User user) {
        super(fm);
        this.titles = titles;
        this.mUser = user;
    }


    @Override
    public Fragment getItem(int position) {
        if(position==0){
            return UserMsgFragment.getInstance(mUser);
        }else{

            // Every position other than 0 lands here, and getCount keeps positions at 0 or 1.
            return DynamicFragment.getInstance(3, mUser.getUser_id());
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return 2;
    }
}
