/*
 * Draws each Home as a look_item row with a rounded avatar, name, badge, age, body stats,
 * occupation, and city with distance. A WeChat row shows only when that item's flag is set.
 */
package com.calretix.social.ui.activity.look;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretix.social.R;
import com.calretix.social.entity.Home;
import com.calretix.social.utils.BitmapUtil;
import com.calretix.social.utils.TimeUtil;
import com.calretix.social.utils.WitdhUtil;

import java.util.List;

public class LookAdapter extends BaseQuickAdapter<Home, BaseViewHolder> {
    public LookAdapter(List<Home> data) {
        super(R.layout.look_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        BitmapUtil.showRadiusImage(mContext, item.getHead_img(), 15, iv_img);
        // The badge is icon_new_pp only when is_new_flag equals "1". Any other value, null
        // included, gets icon_real_pp. The birthday must parse as a long, or Long.valueOf throws.
        helper.setText(R.id.tv_name, item.getName())
                .setImageResource(R.id.iv_icon, TextUtils.equals(item.getIs_new_flag(), "1") ? R.drawable.icon_new_pp : R.drawable.icon_real_pp)
                .setText(R.id.tv_age, TimeUtil.getAge(Long.valueOf(item.getBirthday())) + "")
                .setText(R.id.tv_msg, item.getHeight() + "cm | " + item.getWeight() + "kg | " + item.getOccupation())
                .setText(R.id.tv_city, item.getCity() + "·" + WitdhUtil.getDistance(item.getLatlon()));


        LinearLayout ll_wechat = helper.getView(R.id.ll_wechat);
        LinearLayout ll_call = helper.getView(R.id.ll_call);
        // Both branches set visibility because rows are recycled. Without them, a row left GONE by
        // an earlier item would stay hidden.
        if(TextUtils.equals(item.getWechat_flag(),"1")){
            ll_wechat.setVisibility(View.VISIBLE);
        }else{
            ll_wechat.setVisibility(View.GONE);
        }
    }
}
