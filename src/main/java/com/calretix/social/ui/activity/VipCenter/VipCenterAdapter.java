/*
 * Renders each Power perk as one vip_center_item cell, with its name in tv_name and its drawable
 * resource in iv_img. The list passed to the constructor is used as the adapter's data.
 */
package com.calretix.social.ui.activity.VipCenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretix.social.R;
import com.calretix.social.entity.Power;

import java.util.List;

public class VipCenterAdapter extends BaseQuickAdapter<Power, BaseViewHolder> {
    public VipCenterAdapter(List<Power> data) {
        super(R.layout.vip_center_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Power item) {
        helper.setText(R.id.tv_name, item.getName()).setImageResource(R.id.iv_img, item.getImg());
    }
}
