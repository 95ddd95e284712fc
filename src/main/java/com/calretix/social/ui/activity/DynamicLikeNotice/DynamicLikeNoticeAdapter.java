/*
 * Renders each like entry as a row showing the liker's avatar with rounded corners, their name and
 * a relative time. The adapter shows the list it was given, so callers change that list and then
 * notify the adapter.
 */
package com.calretix.social.ui.activity.DynamicLikeNotice;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretix.social.R;
import com.calretix.social.entity.DynamicLike;
import com.calretix.social.utils.BitmapUtil;
import com.calretix.social.utils.TimeUtil;

import java.util.List;

public class DynamicLikeNoticeAdapter extends BaseQuickAdapter<DynamicLike, BaseViewHolder> {
    public DynamicLikeNoticeAdapter(List<DynamicLike> data) {
        super(R.layout.dynamic_like_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicLike item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        BitmapUtil.showRadiusImage(mContext, item.getHead_url(), 6, iv_img);
        // The empty-string prefix turns whatever getTimeStatus returns into a String for setText.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_time, "" + TimeUtil.getTimeStatus(item.getTimestamp()));
    }
}
