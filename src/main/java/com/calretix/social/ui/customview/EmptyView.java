/*
 * Gives list screens a ready-made empty state: the constructor inflates the icon and text layout
 * into this vertical, centred LinearLayout and shows a generic no-data message, and each public
 * showX method then swaps only the icon and wording through the private show helper.
 */
package com.calretix.social.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calretix.social.R;

/**
 * 空页面：图标 + 文字。showX() 设置对应场景的图标和文字，显示/隐藏由调用方 setVisibility。
 */
public class EmptyView extends LinearLayout {

    private ImageView iv_empty;
    private TextView tv_empty;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // attachToRoot is true, so the inflated views become children of this view, which is why
        // findViewById works right after.
        LayoutInflater.from(context).inflate(R.layout.view_empty, this, true);
        iv_empty = findViewById(R.id.iv_empty);
        tv_empty = findViewById(R.id.tv_empty);
        // Callers that never call a showX method see this generic message.
        show(android.R.drawable.ic_menu_info_details, "暂无数据");
    }

    private void show(int icon, String text) {
        iv_empty.setImageResource(icon);
        tv_empty.setText(text);
    }

    public void showNet() {
        show(android.R.drawable.ic_dialog_alert, "暂无内容，请检查网络后下拉刷新");
    }

    public void showDynamic() {
        show(android.R.drawable.ic_menu_edit, "还没有发布动态");
    }

    public void showNotice() {
        show(android.R.drawable.ic_dialog_email, "暂无消息");
    }

    public void showFoot() {
        show(android.R.drawable.ic_menu_myplaces, "暂无访客");
    }

    public void showOrder() {
        show(android.R.drawable.ic_menu_agenda, "暂无记录");
    }

    public void showWall() {
        show(android.R.drawable.ic_menu_gallery, "TA还没有上传照片");
    }

    public void showMyWall() {
        show(android.R.drawable.ic_menu_gallery, "还没有照片，快去上传吧");
    }

    public void showLabel() {
        show(android.R.drawable.ic_menu_sort_by_size, "暂无标签");
    }
}
