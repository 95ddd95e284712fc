/*
 * Binds each blocked account to a black_item row, showing the avatar drawn with corner radius 8,
 * the name, and the join time formatted by TimeUtil.
 */
package com.calretix.social.ui.activity.black;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretix.social.R;
import com.calretix.social.entity.Black;
import com.calretix.social.utils.BitmapUtil;
import com.calretix.social.utils.TimeUtil;

import java.util.List;

public class BlackAdapter extends BaseQuickAdapter<Black, BaseViewHolder> {


    public BlackAdapter(List<Black> data) {
        super(R.layout.black_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Black item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        BitmapUtil.showRadiusImage(mContext, item.getHead_img(), 8, iv_img);
        helper.setText(R.id.tv_name, item.getName()).
                setText(R.id.tv_time, TimeUtil.getCurrentAllDateTime(item.getJoin_time()));
        // Registering tv_remove sends its taps to the activity's OnItemChildClickListener together
        // with the row position.
        helper.addOnClickListener(R.id.tv_remove);

    }
}
