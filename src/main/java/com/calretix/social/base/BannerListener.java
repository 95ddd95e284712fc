/*
 * Callback for a tap on a banner item, with view and position.
 */
package com.calretix.social.base;

import android.view.View;

public interface BannerListener {
    void onItemClick(View view, int position);
}
