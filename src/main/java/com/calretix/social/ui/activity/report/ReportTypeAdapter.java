/*
 * Renders each report type Tab as one grid cell showing its name, coloured color_b58fff when
 * selected and color_333333 otherwise; ReportActivity rebinds every cell after a tap so only one
 * stays highlighted.
 */
package com.calretix.social.ui.activity.report;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretix.social.R;
import com.calretix.social.entity.Tab;

import java.util.List;

public class ReportTypeAdapter extends BaseQuickAdapter<Tab, BaseViewHolder> {
    public ReportTypeAdapter(List<Tab> data) {
        super(R.layout.report_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tab item) {
        helper.setText(R.id.tv_name,item.getName());
        LinearLayout ll_tab=helper.getView(R.id.ll_tab);
        TextView tv_name=helper.getView(R.id.tv_name);
        // Both branches set the colour because a recycled holder keeps whatever colour it was last
        // given.
        if (item.isSelect()){
            tv_name.setTextColor(ContextCompat.getColor(mContext,R.color.color_b58fff));
        }else {
            tv_name.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
        }

    }
}
