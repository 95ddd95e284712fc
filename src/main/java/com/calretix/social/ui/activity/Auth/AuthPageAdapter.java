/*
 * Supplies the two pages of the identity-verification pager and creates the fragment for a page
 * when the pager asks for it.
 */
package com.calretix.social.ui.activity.Auth;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calretix.social.ui.fragment.auth1.Auth1Fragment;
import com.calretix.social.ui.fragment.auth2.Auth2Fragment;

/**
 * Page 0 takes the photo and runs the verification, page 1 shows its result.
 */
public class AuthPageAdapter extends FragmentPagerAdapter {

    public AuthPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 gets Auth2Fragment; because getCount returns 2, that can
        // only be position 1.
        if (position == 0) {
            return new Auth1Fragment();
        }
        return new Auth2Fragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
