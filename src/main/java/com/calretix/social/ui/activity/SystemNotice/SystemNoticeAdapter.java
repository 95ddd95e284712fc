/*
 * Renders each SystemMsg into a system_notice_item row, showing its sub-title, its text and a time
 * string that TimeUtil.getTimeStatus makes from its timestamp.
 */
package com.calretix.social.ui.activity.SystemNotice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretix.social.R;
import com.calretix.social.entity.SystemMsg;
import com.calretix.social.utils.TimeUtil;

import java.util.List;

public class SystemNoticeAdapter extends BaseQuickAdapter<SystemMsg, BaseViewHolder> {

    public SystemNoticeAdapter(@Nullable List<SystemMsg> data) {
        super(R.layout.system_notice_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SystemMsg item) {
        // Each BaseViewHolder setter returns the holder, which lets the three setText calls for
        // one row be chained.
        helper
                .setText(R.id.tv_title, item.getSub_title())
                .setText(R.id.tv_system_txt, item.getText())
                .setText(R.id.tv_system_time, TimeUtil.getTimeStatus(item.getTimestamp()));
    }
}
