/*
 * Binds each DynamicLike in the adapter's list, which is the activity's mData, to a
 * dynamic_notice_item row showing a rounded avatar, the name and a time label.
 */
package com.calretix.social.ui.activity.DynamicNotice;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretix.social.R;
import com.calretix.social.entity.DynamicLike;
import com.calretix.social.utils.BitmapUtil;
import com.calretix.social.utils.TimeUtil;

import java.util.List;

public class DynamicNoticeAdapter extends BaseQuickAdapter<DynamicLike, BaseViewHolder> {
    public DynamicNoticeAdapter(List<DynamicLike> data) {
        super(R.layout.dynamic_notice_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicLike item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        // 6 is the corner-radius argument handed to BitmapUtil for the avatar.
        BitmapUtil.showRadiusImage(mContext, item.getHead_url(), 6, ivImg);
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_time, "" + TimeUtil.getTimeStatus(item.getTimestamp()));
    }
}
