package com.calretix.social.ui.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretix.social.R;
import com.calretix.social.entity.Product;

import java.util.List;

/**
 * 会员商品列表（VipDialog、VipCenterActivity），按下标记录选中项，默认选中第一个。
 */
public class PayTypeAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    /**
     * This is a position, not a product id; 0 is the first product. An index past the end of the
     * list leaves no row highlighted.
     */
    private int select = 0;

    public PayTypeAdapter(List<Product> data) {
        super(R.layout.item_pay_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        // The check uses the layout position, so after inserts or removals the highlight stays on
        // the position, not the product.
        boolean selected = helper.getLayoutPosition() == select;
        // 行会被复用，所以选中和未选中都要设置
        helper.getView(R.id.ll_bg).setBackgroundColor(selected ? 0xFFB58FFF : 0xFFF6F6F6);
        helper.setText(R.id.tv_price, "¥" + item.getPrice())
                .setTextColor(R.id.tv_price, selected ? 0xFFFFFFFF : 0xFF333333);
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
        // Every row is redrawn so both the old and the new selection update.
        notifyDataSetChanged();
    }
}
