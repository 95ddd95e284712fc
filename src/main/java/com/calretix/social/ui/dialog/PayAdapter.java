package com.calretix.social.ui.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretix.social.R;
import com.calretix.social.entity.PayType;

import java.util.List;

/**
 * 支付方式列表（RechargeActivity），选中状态在 PayType.select 上。
 * 收起时只显示第一种支付方式，setMore(true) 展开全部。
 */
public class PayAdapter extends BaseQuickAdapter<PayType, BaseViewHolder> {

    private boolean more;

    public PayAdapter(List<PayType> data) {
        super(R.layout.item_pay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayType item) {
        helper.setImageResource(R.id.iv_img, item.getImg())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_check, item.isSelect() ? "●" : "○")
                .setTextColor(R.id.tv_check, item.isSelect() ? 0xFFB58FFF : 0xFF999999);
    }

    @Override
    public int getItemCount() {
        // When collapsed, at most one row shows: 3 pay types show 1, and an empty list shows 0.
        // When expanded, all rows show.
        return more ? super.getItemCount() : Math.min(1, super.getItemCount());
    }

    public void setMore(boolean more) {
        this.more = more;
        // The whole list is redrawn because the visible count changes.
        notifyDataSetChanged();
    }
}
