/*
 * Binds each interest-tag string into a home_label_item row: tv_label gets the text and one of two
 * rounded backgrounds, chosen by the man flag.
 */
package com.calretix.social.ui.fragment.nearby;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretix.social.R;

import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    boolean man;

    public LabelAdapter(List<String> data) {
        super(R.layout.home_label_item, data);

    }

    public void setMan(boolean man){
        this.man=man;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_label, item);
        TextView tv_label=helper.getView(R.id.tv_label);
        // man defaults to false, so the second background applies unless setMan(true) ran before
        // binding.
        if(man){
            tv_label.setBackgroundResource(R.drawable.bg_b58fff_30);
        }else{
            tv_label.setBackgroundResource(R.drawable.bg_ff75d2_30);
        }
    }
}
