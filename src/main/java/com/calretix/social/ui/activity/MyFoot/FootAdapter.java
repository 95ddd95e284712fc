/*
 * Binds each visitor record to a foot_item row: rounded avatar, name, sex icon and background, a
 * height, weight and occupation line, city with distance, activity state, computed age, and like,
 * real-name and VIP markers. Only the like icon is registered for child clicks, so the hosting
 * screen receives taps on it through the adapter's item-child listener.
 */
package com.calretix.social.ui.activity.MyFoot;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretix.social.R;
import com.calretix.social.entity.Home;
import com.calretix.social.utils.BitmapUtil;
import com.calretix.social.utils.SexUtil;
import com.calretix.social.utils.TimeUtil;
import com.calretix.social.utils.WitdhUtil;

import java.util.List;

public class FootAdapter extends BaseQuickAdapter<Home, BaseViewHolder> {
    public FootAdapter(List<Home> data) {
        super(R.layout.foot_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        BitmapUtil.showRadiusImage(mContext, item.getHead_img() , 6, iv_img);
        // Sex and birthday must be non-null, and birthday must parse as a long, or binding throws.
        // Example: like_flag "1" shows the green heart, while any other value, null included,
        // shows the gray one.
        helper.setText(R.id.tv_name, item.getName()).
                setImageResource(R.id.iv_sex, item.getSex().equals("男") ? R.drawable.icon_man : R.drawable.icon_girl).
                setText(R.id.tv_other, item.getHeight() + "cm | " + item.getWeight() + "kg | " + item.getOccupation()).
                setText(R.id.tv_city, item.getCity() + "·" + WitdhUtil.getDistance(item.getLatlon())).
                setText(R.id.tv_state, item.getActive_state()).
                setText(R.id.tv_age, TimeUtil.getAge(Long.valueOf(item.getBirthday())) + "").
                setImageResource(R.id.iv_like, TextUtils.equals(item.getLike_flag(), "1") ? R.drawable.icon_like_green : R.drawable.icon_like_gray).
                addOnClickListener(R.id.iv_like);

        LinearLayout ll_sex = helper.getView(R.id.ll_sex);
        SexUtil.showSexBg(ll_sex, item.getSex());

        ImageView iv_real =  helper.getView(R.id.iv_real);
        ImageView iv_vip = helper.getView(R.id.iv_vip);
        // The real-name badge shows only for auth_flag "3" and the VIP badge only for vip_flag
        // "1"; any other value, null included, hides them with GONE so a recycled row does not
        // keep a badge from an earlier item.
        if(TextUtils.equals(item.getAuth_flag(), "3")){
            iv_real.setVisibility(View.VISIBLE);
        }else{
            iv_real.setVisibility(View.GONE);
        }
        if(TextUtils.equals(item.getVip_flag(), "1")){
            iv_vip.setVisibility(View.VISIBLE);
        }else{
            iv_vip.setVisibility(View.GONE);
        }
    }
}
