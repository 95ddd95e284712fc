// Replaces SmartRefreshLayout 1.x (com.scwang.smartrefresh) OnRefreshLoadMoreListener: a small
// replacement written for this app.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Refresh plus load-more (called when the list reaches its end).
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
