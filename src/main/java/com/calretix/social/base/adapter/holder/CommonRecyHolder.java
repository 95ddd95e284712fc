/*
 * Wraps an ItemHolder in a RecyclerView.ViewHolder. The first constructor asks the ItemHolder to
 * inflate and bind its row view, hands that view to the superclass, and keeps the ItemHolder so
 * that bindView can pass data and position straight to it.
 */
package com.calretix.social.base.adapter.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calretix.social.base.adapter.BaseRecvAdapter;

/**
 * Description: 列表中的每一个ViewHolder
 */
@SuppressWarnings("WeakerAccess")
public class CommonRecyHolder<T> extends RecyclerView.ViewHolder {

    private ItemHolder<T> item;

    public CommonRecyHolder(ViewGroup parent, ItemHolder<T> item, BaseRecvAdapter adapter) {
        super(item.getView(parent, adapter));
        this.item = item;
    }

    /**
     * Used for header and footer rows, where the view comes ready made and item stays null.
     */
    public CommonRecyHolder(View itemView) {
        super(itemView);
    }

    public void bindView(T data, int position) {
        item.bindView(data, position);
    }

    public static CommonRecyHolder createHeaderOrFooterViewHolder(View view) {
        return new CommonRecyHolder<>(view);
    }
}
