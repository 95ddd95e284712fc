/*
 * Fills each like-notice row from a Home item: a rounded avatar, the name, a sex icon and
 * background, body stats, the city with distance, badges, the activity state, the age and the like
 * icon.
 */
package com.calretix.social.ui.activity.LikeNotice;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretix.social.R;
import com.calretix.social.entity.Home;
import com.calretix.social.utils.BitmapUtil;
import com.calretix.social.utils.SexUtil;
import com.calretix.social.utils.TimeUtil;
import com.calretix.social.utils.WitdhUtil;

import java.util.List;

public class LikeNoticeAdapter extends BaseQuickAdapter<Home, BaseViewHolder> {
    public LikeNoticeAdapter(@Nullable List<Home> data) {
        super(R.layout.like_notice_item,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Home item) {
        ImageView iv_img=helper.getView(R.id.iv_img);
        BitmapUtil.showRadiusImage(mContext,item.getHead_img(),6,iv_img);
        helper.setText(R.id.tv_name,item.getName())
                .setImageResource(R.id.iv_sex,item.getSex().equals("男")?R.drawable.icon_man:R.drawable.icon_girl)
                .setText(R.id.tv_other,item.getHeight()+"cm | "+item.getWeight()+"kg | "+item.getOccupation())
                .setText(R.id.tv_city,item.getCity()+"·"+ WitdhUtil.getDistance(item.getLatlon()))
                .setVisible(R.id.tv_real, TextUtils.equals("3",item.getAuth_flag()))
                .setVisible(R.id.iv_vip,TextUtils.equals("1",item.getVip_flag()))
                .setText(R.id.tv_state,item.getActive_state())
                .setText(R.id.tv_age,TimeUtil.getAge(Long.valueOf(item.getBirthday()))+"")
                .setImageResource(R.id.iv_like,TextUtils.equals("1",item.getLike_flag())?R.drawable.icon_like_green:R.drawable.icon_like_gray)
                .addOnClickListener(R.id.iv_like);
        LinearLayout sex=helper.getView(R.id.ll_sex);
        SexUtil.showSexBg(sex,item.getSex());
    }
}
