/*
 * Callback that an adapter forwards row clicks to, carrying the clicked view, the data and the
 * position.
 */
package com.calretix.social.base.adapter.holder;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClickListener(View view, T object, int position);

}
