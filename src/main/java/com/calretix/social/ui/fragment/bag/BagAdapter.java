/*
 * Binds each Integral record to one row of the integral_item layout for the bag list. The type
 * value picked by the fragment selects which business name fills tv_type and whether the name rows
 * show. The record's ieType sets the row's colour and the sign of the amount. convert runs once
 * for every row the list binds, and it reads the type field each time.
 */
package com.calretix.social.ui.fragment.bag;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretix.social.R;
import com.calretix.social.entity.Integral;
import com.calretix.social.utils.TimeUtil;

import java.util.List;

public class BagAdapter extends BaseQuickAdapter<Integral, BaseViewHolder> {
    public BagAdapter(List<Integral> data) {
        super(R.layout.integral_item, data);
    }

    /**
     * Mode flag that BagFragment copies in through setType; its default is 0. Rows that are
     * already bound keep their old look until they are bound again.
     */
    int type;
    public void setType(int type){
        this.type = type;
    }
    @Override
    protected void convert(BaseViewHolder helper, Integral item) {
        // ieType equal to "1" gives a "+" prefix and the color_2DCD5D colour, and anything else
        // gives "-" and color_FF4A4A. For example, num 5 with ieType "1" shows "+5", while ieType
        // "2" or null shows "-5". TextUtils.equals returns false for a null ieType, so null takes
        // the minus branch.
        helper.setText(R.id.tv_type,type == 0?item.getBiz_name():item.getMoneyBiz_name())
                .setTextColor(R.id.tv_rmb,TextUtils.equals(item.getIeType(),"1")? ContextCompat.getColor(mContext,R.color.color_2DCD5D):ContextCompat.getColor(mContext,R.color.color_FF4A4A))
                .setText(R.id.tv_money,TextUtils.equals(item.getIeType(),"1")?"+"+item.getNum():"-"+item.getNum())
                .setTextColor(R.id.tv_money,TextUtils.equals(item.getIeType(),"1")? ContextCompat.getColor(mContext,R.color.color_2DCD5D):ContextCompat.getColor(mContext,R.color.color_FF4A4A))
                .setTextColor(R.id.tv_type,TextUtils.equals(item.getIeType(),"1")? ContextCompat.getColor(mContext,R.color.color_2DCD5D):ContextCompat.getColor(mContext,R.color.color_FF4A4A))
                .setTextColor(R.id.tv_name_type,TextUtils.equals(item.getIeType(),"1")? ContextCompat.getColor(mContext,R.color.color_2DCD5D):ContextCompat.getColor(mContext,R.color.color_FF4A4A))
                .setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_name_type,item.getBiz_typeName())
                .setText(R.id.tv_time, "时间:" + TimeUtil.getCurrentAllDateTime(item.getTimestamp()));
        TextView name =helper.getView(R.id.tv_name);
        TextView name_type = helper.getView(R.id.tv_name_type);
        // Both branches set visibility because RecyclerView reuses row views. Without the else
        // branches, a row hidden for one item would stay hidden for a later item of biz_type "8"
        // or "15".
        if(type == 0){
            if(TextUtils.equals(item.getBiz_type(),"8")||TextUtils.equals(item.getBiz_type(),"15")){
                name.setVisibility(View.VISIBLE);
                name_type.setVisibility(View.VISIBLE);
            }else {
                name.setVisibility(View.GONE);
                name_type.setVisibility(View.GONE);
            }
        }else {
            name.setVisibility(View.GONE);
            name_type.setVisibility(View.GONE);
        }


    }
}
