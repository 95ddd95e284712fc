/*
 * Base class for list rows that need no ViewHolder of their own. A subclass names a layout and
 * fills in data in bindView. getView inflates the layout, binds annotated views with ButterKnife,
 * runs the init hook and returns the view for CommonRecyHolder. The adapter that getView records
 * is what the click forwarding reads later.
 */
package com.calretix.social.base.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calretix.social.base.adapter.BaseRecvAdapter;

/**
 * Description: 列表项持有者；不需要定义自己的ViewHolder
 */
@SuppressWarnings("unchecked")
public abstract class ItemHolder<T> {
    protected View itemView;
    protected BaseRecvAdapter adapter;
    protected Context mContext;

    /**
     * 绑定视图
     */
    public abstract void bindView(T data, int position);

    public ItemHolder(Context context) {
        mContext = context;
    }

    /**
     * 需要填充的布局资源文件id
     */
    protected abstract int getLayoutId();

    /**
     * Inflates without attaching to parent, because the RecyclerView attaches the row itself;
     * views are bound before init so that init can use them.
     */
    protected View getView(ViewGroup parent, BaseRecvAdapter adapter) {
        this.adapter = adapter;
        itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        ButterKnife.bind(this, itemView);
        init();
        return itemView;
    }

    protected void init() {
    }

    /**
     * Works only after getView has set adapter; when no listener is set, the call does nothing.
     */
    public void innerCallOutOnItemClickLister(View view, Object data, int position) {
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClickListener(view, data, position);
        }
    }
}
