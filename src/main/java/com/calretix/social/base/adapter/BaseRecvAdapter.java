/*
 * Shared base for RecyclerView adapters whose rows are CommonRecyHolder<T>; subclasses supply the
 * actual adapter methods.
 */
package com.calretix.social.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.calretix.social.base.adapter.holder.CommonRecyHolder;
import com.calretix.social.base.adapter.holder.OnItemClickListener;

/**
 * RecyclerView 适配器基类：每一行由 ItemHolder 创建和绑定，点击交给 onItemClickListener
 */
public abstract class BaseRecvAdapter<T> extends RecyclerView.Adapter<CommonRecyHolder<T>> {

    /**
     * Left null until a caller assigns it.
     */
    public OnItemClickListener onItemClickListener;
}
