/*
 * Binds each RechargeMoney to a rechange_item row for the recharge grid, showing its diamond count
 * and price and drawing a highlight background on the selected item.
 */
package com.calretix.social.ui.activity.recharge;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretix.social.R;
import com.calretix.social.entity.RechargeMoney;

import java.util.List;

public class MoneyAdapter extends BaseQuickAdapter<RechargeMoney, BaseViewHolder> {

    public MoneyAdapter(List<RechargeMoney> data) {
        super(R.layout.rechange_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeMoney item) {
        LinearLayout ll = helper.getView(R.id.ll_bg);
        if (item.isSelect()) {
            ll.setBackgroundResource(R.drawable.rechange_select);
        } else {
            // Rows are recycled, so the background must be cleared explicitly or a row once used
            // for the selected item would keep its highlight.
            ll.setBackground(null);
        }
        // Appending "" turns the numbers into text, so they are shown as values rather than being
        // treated as string resource IDs.
        helper.setText(R.id.tv_num, item.getDiamondNum() + "")
                .setText(R.id.tv_price, item.getPrice() + "");
    }

}
