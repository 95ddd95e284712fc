/*
 * Shows each Tab as one user_label_item row by writing its name into tv_name; UserMsgFragment
 * feeds it the interest tags split from a user's detail.
 */
package com.calretix.social.ui.fragment.UserMsg;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretix.social.R;
import com.calretix.social.entity.Tab;

import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<Tab, BaseViewHolder> {
    public LabelAdapter(@Nullable List<Tab> data) {
        super(R.layout.user_label_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tab item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
