/*
 * Binds post media thumbnails into the nested grid of a feed row. Each cell is sized by how many
 * items the list holds, and videos get a play overlay. A static helper reads the first frame of a
 * remote video.
 */
package com.calretix.social.ui.fragment.dynamic;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretix.social.R;
import com.calretix.social.entity.DynamicImg;
import com.calretix.social.utils.BitmapUtil;
import com.calretix.social.utils.DisplayUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class DynamicImgAdapter extends BaseQuickAdapter<DynamicImg, BaseViewHolder> {

    public DynamicImgAdapter(List<DynamicImg> data) {
        super(R.layout.dynamic_img_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DynamicImg item) {
        ImageView ivPic = helper.getView(R.id.iv_img);
        ImageView ivVideo = helper.getView(R.id.iv_video);
        // A single item gets a 200 by 120 dp cell; two or more get 100 dp squares. The layout
        // params are set on every bind, so reused cells are sized again.
        if (getItemCount() == 1) {
            ivPic.getLayoutParams().height = DisplayUtil.dp2px(120f);
            ivPic.getLayoutParams().width = DisplayUtil.dp2px(200f);
        } else {
            ivPic.getLayoutParams().height = DisplayUtil.dp2px(100f);
            ivPic.getLayoutParams().width = DisplayUtil.dp2px(100f);
        }
        if (TextUtils.equals(item.getType(), "2")) {
            ivVideo.setVisibility(View.VISIBLE);
        } else {
            ivVideo.setVisibility(View.GONE);
        }
        // Loads the thumbnail URL with a corner radius of 8, whatever the media type.
        BitmapUtil.showRadiusImage(mContext, item.getThumbnailUrl(), 8, ivPic);
    }


    /**
     * Returns the frame at time 0, or null when setDataSource throws IllegalArgumentException; the
     * retriever is released in the finally block either way.
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) throws IOException {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            retriever.setDataSource(videoUrl, new HashMap());
            bitmap = retriever.getFrameAtTime(0L);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            retriever.release();
        }
        return bitmap;
    }
}
