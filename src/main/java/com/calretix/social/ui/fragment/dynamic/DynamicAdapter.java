/*
 * Binds each Dynamic post into one feed row: the text, the city with its distance, the like count
 * and icon, the time, the author block, the first label, and a nested horizontal media grid backed
 * by a new DynamicImgAdapter. Taps on the avatar and on a thumbnail are routed with ARouter from
 * here. The like area is only registered as a child click, so the listener the host sets on this
 * adapter receives it along with the row position. Menu choices from the more icon go back through
 * the one PopwindowListener field, together with the holder's current position.
 */
package com.calretix.social.ui.fragment.dynamic;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretix.social.R;
import com.calretix.social.entity.Dynamic;
import com.calretix.social.entity.DynamicImg;
import com.calretix.social.utils.BitmapUtil;
import com.calretix.social.utils.DisplayUtil;
import com.calretix.social.utils.SexUtil;
import com.calretix.social.utils.UserUtils;
import com.calretix.social.utils.WitdhUtil;
import com.move.commen.ARouteConfig;

import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<Dynamic, BaseViewHolder> {
    /**
     * Set through setPopwindowListener; while it is null, a menu tap only closes the popup.
     */
    PopwindowListener popwindowListener;

    public DynamicAdapter(List<Dynamic> dynamics) {
        super(R.layout.dynamic_item, dynamics);
    }

    @Override
    protected void convert(BaseViewHolder helper, Dynamic item) {
        // The icon is gray only when like_flag equals "0"; any other value, including null, shows
        // the green icon. The location text is the city, then "·", then whatever
        // WitdhUtil.getDistance returns for the latlon.
        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_loc, item.getCity() + "·" + WitdhUtil.getDistance(item.getLatlon()))
                .setText(R.id.tv_like, "" + item.getLiker_num())
                .setImageResource(R.id.iv_like, TextUtils.equals(item.getLike_flag(), "0") ? R.drawable.icon_like_gray : R.drawable.icon_like_green)
                .setText(R.id.tv_time, item.getTime());
        if (item.getUser_info() != null) {
            helper.setText(R.id.tv_name, item.getUser_info().getName())
                    .setText(R.id.tv_old, "" + item.getUser_info().getOld())
                    .setImageResource(R.id.iv_sex, TextUtils.equals(item.getUser_info().getSex(), "男") ? R.drawable.icon_man : R.drawable.icon_girl);
            ImageView ivPhoto = helper.getView(R.id.iv_user);
            // Shows the author's head image with a corner radius of 50 through BitmapUtil.
            BitmapUtil.showRadiusImage(mContext, item.getUser_info().getHead(), 50, ivPhoto);
            ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the item captured when this row was bound; the listener is replaced on
                    // each rebind, so it always matches the row's current post.
                    ARouter.getInstance().build(ARouteConfig.getUserCenter(item.getUser_info().getId())).navigation();
                }
            });
        }

        if (item.getUser_info() != null) {
            SexUtil.showSexBg(helper.getView(R.id.ll_sex), item.getUser_info().getSex());
        }

        LinearLayout llLabel = helper.getView(R.id.ll_label);
        // Null or empty labels hide the bar; otherwise only the first label is shown, e.g.
        // ["a","b"] shows "a".
        if (item.getDynamic_labels() == null || item.getDynamic_labels().size() == 0) {
            llLabel.setVisibility(View.GONE);
        } else {
            llLabel.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_label, item.getDynamic_labels().get(0));
        }

        //图片
        RecyclerView rvImg = helper.getView(R.id.rv_img);
        // A new layout manager and adapter are attached on each bind, so the nested list never
        // keeps images from the post this holder showed before.
        rvImg.setLayoutManager(ChipsLayoutManager.newBuilder(mContext)
                .setOrientation(ChipsLayoutManager.HORIZONTAL).build());
        DynamicImgAdapter dynamicImgAdapter = new DynamicImgAdapter(item.getImage_urls());
        rvImg.setAdapter(dynamicImgAdapter);
        dynamicImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type "2" opens the video route with the origin URL; any other type, including
                // null, opens the image viewer.
                if (TextUtils.equals(item.getImage_urls().get(position).getType(), "2")) {
                    ARouter.getInstance().build(ARouteConfig.getVideo(
                            item.getImage_urls().get(position).getOriginUrl()
                    )).navigation();
                } else {
                    ARouter.getInstance().build(ARouteConfig.getDynamicImg(
                            item.getImage_urls().get(position).getOriginUrl()
                    )).navigation();
                }
            }
        });

        final ImageView ivMore = helper.getView(R.id.iv_more);
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The owner gets the delete menu, everyone else gets report and block; a post
                // without user_info has no author to decide by, so it gets no menu.
                if (item.getUser_info() == null) return;
                // Compares the post author's id with the logged-in user's id from UserUtils.
                if (TextUtils.equals(item.getUser_info().getId(), UserUtils.getUser().getUser_id())) {
                    showDelPop(ivMore, helper);
                } else {
                    showPop(ivMore, helper);
                }
            }
        });
        // The tap reaches the adapter's OnItemChildClickListener with the row position, not a
        // handler in this class.
        helper.addOnClickListener(R.id.ll_like);
    }

    /**
     * A one-entry popup of 81 by 35 dp, anchored under the more icon and moved 60 dp left. An
     * outside touch dismisses it, and a tap on delete reports the row and then closes it.
     */
    private void showDelPop(ImageView ivMore, BaseViewHolder helper) {
        View view = View.inflate(mContext, R.layout.dynamic_more_del, null);
        PopupWindow window = new PopupWindow(
                view,
                DisplayUtil.dp2px(81f),
                DisplayUtil.dp2px(35f));
        window.setOutsideTouchable(true);
        window.showAsDropDown(ivMore, -DisplayUtil.dp2px(60f), DisplayUtil.dp2px(0f));

        TextView tvDel = view.findViewById(R.id.tv_del);
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popwindowListener != null) {
                    // The position is read when the entry is tapped, not when the row was bound.
                    popwindowListener.onDel(helper.getPosition());
                }
                window.dismiss();
            }
        });
    }

    /**
     * Same anchoring as the delete popup, but 65 dp tall to hold two entries: tv_jb reports and
     * tv_black blocks.
     */
    private void showPop(ImageView ivMore, BaseViewHolder helper) {
        View view = View.inflate(mContext, R.layout.dynamic_more_pop, null);
        PopupWindow window = new PopupWindow(
                view,
                DisplayUtil.dp2px(81f),
                DisplayUtil.dp2px(65f));
        window.setOutsideTouchable(true);
        window.showAsDropDown(ivMore, -DisplayUtil.dp2px(60f), DisplayUtil.dp2px(0f));

        TextView tvJb = view.findViewById(R.id.tv_jb);
        TextView tvBlack = view.findViewById(R.id.tv_black);
        tvJb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popwindowListener != null) {
                    popwindowListener.onReport(helper.getPosition());
                }
                window.dismiss();
            }
        });
        tvBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popwindowListener != null) {
                    popwindowListener.onBlack(helper.getPosition());
                }
                window.dismiss();
            }
        });
    }

    public void setPopwindowListener(PopwindowListener popwindowListener) {
        this.popwindowListener = popwindowListener;
    }

    /**
     * Each position is the adapter position of the row whose menu was used, so it indexes the list
     * passed to the constructor.
     */
    public interface PopwindowListener {
        void onReport(int position);

        void onBlack(int position);

        void onDel(int position);
    }
}
