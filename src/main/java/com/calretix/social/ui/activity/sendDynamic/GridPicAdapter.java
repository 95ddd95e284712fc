/*
 * Shows the picked media as a grid of equal square tiles, followed by one add tile while fewer
 * than selectMax items are held. The list is held by reference, so changes the caller makes to it
 * appear after the caller calls a notify method. Tapping the add tile calls onAddPicClickListener,
 * and tapping a tile's delete area removes that item from the list in place. Tapping a picture
 * tile reports the tile's current adapter position to the optional OnItemClickListener, which only
 * takes effect for tiles bound after it is set.
 */
package com.calretix.social.ui.activity.sendDynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calretix.social.R;
import com.calretix.social.utils.BitmapUtil;
import com.calretix.social.utils.UIUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class GridPicAdapter extends RecyclerView.Adapter<GridPicAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound used only to decide whether the add tile appears; it does not cut down a longer
     * list passed to setList.
     */
    private int selectMax = 9;
    private Context context;
    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;

    public GridPicAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * 设置选择的图片集合
     */
    public void setList(List<LocalMedia> list) {
        // Keeps the caller's list object rather than a copy, and the delete handler below removes
        // items from that same list.
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add tile while below the limit: with selectMax 3, two items give a
        // count of 3 (two pictures plus the add tile), and three items give 3 with no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(view);
    }

    private boolean isShowAddItem(int position) {
        // The add tile sits right after the last item, at position list.size(); when the list is
        // full, no position reaches that index, so no add tile is reported.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.rl_bg.getLayoutParams();
        // Three tiles share the screen width minus UIUtil.dp2px(80); for example, a 1080 px screen
        // with dp2px(80) returning 240 gives (1080 - 240) / 3 = 280 px per square tile.
        int itemWith = (ScreenUtils.getScreenWidth(context) - UIUtil.dp2px(80)) / 3;
        lp.width = itemWith;
        lp.height = itemWith;
        if (getItemViewType(position) == TYPE_CAMERA) {
            // The add tile's image is sized to fill the whole tile.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.mImg.getLayoutParams();
            layoutParams.width = itemWith;
            layoutParams.height = itemWith;
            viewHolder.mImg.setImageResource(R.drawable.release_icon_upload);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // INVISIBLE rather than GONE keeps the delete area's space in the layout.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The holder's live position is read at click time, because the position bound
                    // here goes stale once earlier items are removed.
                    int index = viewHolder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界,具体可查看getAdapterPosition()方法解释
                    if (index != RecyclerView.NO_POSITION) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds every tile from the removed index onward, so their bound
                        // positions and images match the shifted list.
                        notifyItemRangeChanged(index, list.size());
                    }
                }
            });
            // Prefers the cropped file, then the Android Q path, then the original path, and takes
            // the first one that is not empty.
            String path = list.get(position).getCutPath();
            if (TextUtils.isEmpty(path)) {
                path = list.get(position).getAndroidQToPath();
            }
            if (TextUtils.isEmpty(path)) {
                path = list.get(position).getPath();
            }
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.color_f6f6f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            BitmapUtil.showRadiusImage(viewHolder.itemView.getContext(), path, 8, viewHolder.mImg);

            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }

    /**
     * Holds the tile container sized in onBindViewHolder, plus the image and the delete area from
     * gv_filter_image.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;
        RelativeLayout rl_bg;

        public ViewHolder(View view) {
            super(view);
            rl_bg = view.findViewById(R.id.rl_bg);
            mImg = view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.ll_del);
        }
    }

    /**
     * 添加图片按钮回调接口
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Stays null until setOnItemClickListener is called; tiles bound while it is null get no item
     * click handler.
     */
    protected OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
