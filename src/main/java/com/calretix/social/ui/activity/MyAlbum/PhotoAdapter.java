/*
 * Renders each album cell: a rounded image, video, auth and ephemeral markers chosen by string
 * flags, and an optional "+N" badge on the last cell.
 */
package com.calretix.social.ui.activity.MyAlbum;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretix.social.R;
import com.calretix.social.entity.PhotoWall;
import com.calretix.social.utils.BitmapUtil;

import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<PhotoWall, BaseViewHolder> {

    public PhotoAdapter(List<PhotoWall> data) {
        super(R.layout.photo_item, data);
    }

    /**
     * Defaults to true; when false, ephemeral items (flag "1") are drawn with showRadiusBlueImage
     * instead of showRadiusImage.
     */
    boolean my=true;
    /**
     * Zero leaves the "+N" badge off.
     */
    int maxNum;

    public void setMy(boolean my) {
        this.my = my;
        notifyDataSetChanged();
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoWall item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        if (!my && TextUtils.equals(item.getEphemeral_flag(), "1")) {
            BitmapUtil.showRadiusBlueImage(mContext,item.getImg_url(),8,ivImg);
        }else {
            BitmapUtil.showRadiusImage(mContext,item.getImg_url(),8,ivImg);
        }

        // Each marker follows a string code: type "2" shows the video icon, auth "1" shows tv_my,
        // and ephemeral flag "1" shows ll_fire.
        helper.setVisible(R.id.iv_video,TextUtils.equals(item.getType(),"2"))
                .setVisible(R.id.tv_my,TextUtils.equals(item.getAuth(),"1"))
                .setVisible(R.id.ll_fire,TextUtils.equals(item.getEphemeral_flag(),"1"));
        TextView tv_num=helper.getView(R.id.tv_num);
        // The badge shows only on the last cell, and only when maxNum is positive and larger than
        // the list size: maxNum 12 with 9 items puts "+3" on position 8.
        if (maxNum>0&&maxNum>mData.size()&& helper.getPosition()==mData.size()-1){
            tv_num.setVisibility(View.VISIBLE);
            tv_num.setText("+"+(maxNum-mData.size()));
        }else {
            tv_num.setVisibility(View.GONE);
        }
    }
}
