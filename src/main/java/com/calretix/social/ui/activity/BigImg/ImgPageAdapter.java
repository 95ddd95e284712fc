/*
 * Pager adapter that builds one BigImgFragment per photo, passing each the user id and the owner
 * flag. It keeps the list reference it is given, so its size and items follow changes the activity
 * makes to that list.
 */
package com.calretix.social.ui.activity.BigImg;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calretix.social.entity.PhotoWall;
import com.calretix.social.ui.fragment.bigImg.BigImgFragment;

import java.util.ArrayList;

public class ImgPageAdapter extends FragmentStatePagerAdapter {
    private ArrayList<PhotoWall> mList = new ArrayList<>();
    boolean mMy;
    String mUserId;

    public ImgPageAdapter(FragmentManager fm, ArrayList<PhotoWall> list, boolean my, String userId) {
        super(fm);
        mList = list;
        mMy = my;
        mUserId = userId;
    }

    @Override
    public Fragment getItem(int position) {
        return BigImgFragment.getInstance(mUserId, mList.get(position), mMy);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
