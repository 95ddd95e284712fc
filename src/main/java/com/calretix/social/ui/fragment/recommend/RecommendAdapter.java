/*
 * Binds one Home record to a recommend_item grid cell: avatar, name, age, sex icon and background,
 * a body and occupation line, city with distance, and the like, verified and VIP markers. Raw
 * string flags on the record pick icons and visibility, and iv_like is the only view registered
 * for child clicks, which the fragment turns into a like request.
 */
package com.calretix.social.ui.fragment.recommend;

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

public class RecommendAdapter extends BaseQuickAdapter<Home, BaseViewHolder> {

    public RecommendAdapter(List<Home> data) {
        super(R.layout.recommend_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final Home item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        BitmapUtil.showImage(mContext, item.getHead_img(), imageView);
        // A null active state becomes empty so startsWith and replace below can run; a state
        // starting with "//" hides tv_online, and tv_state shows it with every "//" removed, so
        // "//x" is shown as "x".
        String state = item.getActive_state() == null ? "" : item.getActive_state();
        helper.setVisible(R.id.iv_new, TextUtils.equals(item.getIs_new_flag(), "1"))
                .setText(R.id.tv_name, item.getName())
                .setImageResource(R.id.iv_sex, TextUtils.equals(item.getSex(), "女") ? R.drawable.icon_girl : R.drawable.icon_man)
                .setText(R.id.tv_age, TimeUtil.getAge(Long.valueOf(item.getBirthday())) + "")
                .setGone(R.id.tv_online, state.startsWith("//"))
                .setText(R.id.tv_msg, item.getHeight() + "cm" + " | "
                        + item.getWeight() + "kg" + " | " + item.getOccupation())
                .setText(R.id.tv_city, item.getCity() + "·" + WitdhUtil.getDistance(item.getLatlon()))
                .setImageResource(R.id.iv_like, TextUtils.equals(item.getLike_flag(), "1") ? R.drawable.icon_like_green : R.drawable.icon_like_gray)
                .setText(R.id.tv_state, state.replace("//", ""));

        final LinearLayout lineLayout = helper.getView(R.id.ll_line);
        // This test reads the raw getter, so the line container is shown only when the record's
        // active state is non-empty.
        if (TextUtils.isEmpty(item.getActive_state())) {
            lineLayout.setVisibility(View.GONE);
        } else {
            lineLayout.setVisibility(View.VISIBLE);
        }
        SexUtil.showSexBg(helper.getView(R.id.ll_sex), item.getSex());
        final ImageView tvReal = helper.getView(R.id.tv_real);
        final ImageView iv_vip = helper.getView(R.id.iv_vip);
        // Only auth_flag "3" shows the verified badge and only vip_flag "1" the VIP badge; each
        // branch sets visibility both ways because a recycled holder still carries the previous
        // item's state.
        if (TextUtils.equals(item.getAuth_flag(), "3")) {
            tvReal.setVisibility(View.VISIBLE);
        } else {
            tvReal.setVisibility(View.GONE);
        }
        if (TextUtils.equals(item.getVip_flag(), "1")) {
            iv_vip.setVisibility(View.VISIBLE);
        } else {
            iv_vip.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.iv_like);
    }
}
