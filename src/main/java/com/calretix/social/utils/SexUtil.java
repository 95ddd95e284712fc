/*
 * Sets the view's background to the man drawable only when sex equals exactly "男", and to the
 * woman drawable for any other value, null included.
 */
package com.calretix.social.utils;

import android.text.TextUtils;
import android.view.View;

import com.calretix.social.R;

public class SexUtil {

    public static void showSexBg(View view, String sex){
        if (TextUtils.equals(sex, "男")){
            view.setBackgroundResource(R.drawable.bg_sex_man);
        } else {
            view.setBackgroundResource(R.drawable.bg_sex_woman);
        }
    }
}
