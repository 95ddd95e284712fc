/*
 * Stand-in for RongCloud IMKit's ViewHolder (io.rong.imkit.widget.adapter): a plain
 * RecyclerView holder for one conversation item.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(Context context, View itemView) {
        super(itemView);
    }
}
