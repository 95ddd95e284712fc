/*
 * Binds each Tab in a label list to a label_item chip, showing the tab's name and styling the chip
 * by its selected flag.
 */
package com.calretix.social.ui.activity.sendDynamic;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretix.social.R;
import com.calretix.social.entity.Tab;

import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<Tab, BaseViewHolder> {
    public LabelAdapter(List<Tab> list) {
        super(R.layout.label_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tab item) {
        helper.setText(R.id.tv_name, item.getName());
        TextView textView = helper.getView(R.id.tv_name);
        // Both branches set the background and the text colour, so a recycled chip never keeps the
        // previous tab's style; a change in selection shows only after the owner notifies the
        // adapter.
        if (item.isSelect()) {
            textView.setBackgroundResource(R.drawable.tab_bg_select);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_b58fff));
        } else {
            textView.setBackgroundResource(R.drawable.tab_gray_bg);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        }
    }
}
