/*
 * Fills one nearby_item card per Home record with its image, profile text, badge icons and up to
 * three interest tags. Every view is set on each bind, in both the shown and hidden branches, so a
 * recycled holder does not keep values from the previous record. The tags go into a nested
 * RecyclerView whose LabelAdapter is rebuilt on each bind and coloured by the record's sex.
 */
package com.calretix.social.ui.fragment.nearby;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretix.social.R;
import com.calretix.social.entity.Home;
import com.calretix.social.utils.BitmapUtil;
import com.calretix.social.utils.TimeUtil;
import com.calretix.social.utils.WitdhUtil;

import java.util.ArrayList;
import java.util.List;

public class NearbyAdapter extends BaseQuickAdapter<Home, BaseViewHolder> {

    public NearbyAdapter(List<Home> data) {
        super(R.layout.nearby_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Home homeData) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_img);
        BitmapUtil.showRadiusImage(mContext, homeData.getHead_img(), 6, imageView);

        // The sex icon is icon_man only for an exact "男", and any other value gets icon_girl.
        // Birthday is parsed with Long.valueOf, so it must be a numeric string, and getAge runs
        // twice, once for tv_other and once for tv_age. Every "//" is removed from the active
        // state. ll_pic shows only when photo_count is above zero, but tv_num is filled either
        // way, for example "+0".
        baseViewHolder.setText(R.id.tv_name, homeData.getName())
                .setImageResource(R.id.iv_sex, homeData.getSex().equals("男") ? R.drawable.icon_man : R.drawable.icon_girl)
                .setText(R.id.tv_other, TimeUtil.getAge(Long.valueOf(homeData.getBirthday())) + "岁·" + homeData.getHeight() + "cm·"
                        + homeData.getWeight() + "kg")
                .setText(R.id.tv_len, WitdhUtil.getDistance(homeData.getLatlon()))
                .setText(R.id.tv_state, homeData.getActive_state().replace("//", ""))
                .setVisible(R.id.ll_pic, homeData.getPhoto_count() > 0 ? true : false)
                .setText(R.id.tv_num, "+" + homeData.getPhoto_count())
                .setText(R.id.tv_city, homeData.getCity())
                .setText(R.id.tv_occ, homeData.getOccupation())
                .setText(R.id.tv_age, "" + TimeUtil.getAge(Long.valueOf(homeData.getBirthday())));

        ImageView iv_real = baseViewHolder.getView(R.id.iv_real);
        ImageView iv_vip = baseViewHolder.getView(R.id.iv_vip);
        ImageView iv_wechat = baseViewHolder.getView(R.id.iv_wechat);

        ImageView iv_new = baseViewHolder.getView(R.id.iv_new);

        // Each badge shows only on an exact match ("1" for new, vip and wechat, "3" for auth);
        // TextUtils.equals treats null as no match, so a missing flag hides its badge.
        if (TextUtils.equals(homeData.getIs_new_flag(), "1")) {
            iv_new.setVisibility(View.VISIBLE);
        } else {
            iv_new.setVisibility(View.GONE);
        }
        if (TextUtils.equals(homeData.getAuth_flag(), "3")) {
            iv_real.setVisibility(View.VISIBLE);
        } else {
            iv_real.setVisibility(View.GONE);
        }

        if (TextUtils.equals(homeData.getVip_flag(), "1")) {
            iv_vip.setVisibility(View.VISIBLE);
        } else {
            iv_vip.setVisibility(View.GONE);
        }
        if (TextUtils.equals(homeData.getWechat_flag(), "1")) {
            iv_wechat.setVisibility(View.VISIBLE);
        } else {
            iv_wechat.setVisibility(View.GONE);
        }

        RecyclerView rv_label = baseViewHolder.getView(R.id.rv_label);
        // Hidden first so that a record with a blank interest_tag does not show the tag list.
        rv_label.setVisibility(View.GONE);


        if (!TextUtils.isEmpty(homeData.getInterest_tag())) {
            String tag = homeData.getInterest_tag();
            String[] tags = tag.split(",");
            if (tags.length > 0) {
                rv_label.setVisibility(View.VISIBLE);
                rv_label.setLayoutManager(new GridLayoutManager(mContext, 3));


                // show at most three tags
                ArrayList<String> arr = new ArrayList<>();
                // Keeps the first three comma-separated pieces in order, for example "a,b,c,d"
                // gives a, b, c; an empty piece between two commas counts as a tag.
                for (String s : tags) {
                    if (arr.size() < 3) {
                        arr.add(s);
                    }
                }

                LabelAdapter adapter = new LabelAdapter(arr);
                adapter.setMan(TextUtils.equals(homeData.getSex(), "男"));
                rv_label.setAdapter(adapter);
            }
        }
    }
}
