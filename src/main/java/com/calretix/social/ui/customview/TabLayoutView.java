/*
 * Builds the bottom tab bar from a TabData list and keeps tabViews in the same order as the child
 * views, so an index names the same tab in selectTab, getTabViewByIndex and the click handlers. No
 * tab is highlighted after initTabView until selectTab is called.
 */
package com.calretix.social.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calretix.social.R;
import com.calretix.social.entity.TabData;

import java.util.ArrayList;

/**
 * 底部导航：每个 TabData 一个等宽的 tab（图标 + 文字 + 红点）。
 * 点击先问 OnTabLayoutClickListener，返回 true 才切换选中状态。
 */
public class TabLayoutView extends LinearLayout {

    private final ArrayList<TabView> tabViews = new ArrayList<>();
    private OnTabLayoutClickListener onTabLayoutClickListener;

    public TabLayoutView(Context context) {
        this(context, null);
    }

    public TabLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void initTabView(ArrayList<TabData> tabData) {
        // Starts from scratch, so a second initTabView replaces the tabs instead of appending.
        removeAllViews();
        tabViews.clear();
        for (int i = 0; i < tabData.size(); i++) {
            // Copied into final locals so each click listener keeps its own position and data.
            final int index = i;
            final TabData data = tabData.get(i);
            TabView tabView = new TabView(getContext(), data);
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a click never changes the selection.
                    if (onTabLayoutClickListener != null && onTabLayoutClickListener.onTabLayoutClick(data)) {
                        selectTab(index);
                    }
                }
            });
            // Width 0 with weight 1 splits the bar equally: four tabs each get a quarter.
            addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabViews.add(tabView);
        }
    }

    public void selectTab(int index) {
        for (int i = 0; i < tabViews.size(); i++) {
            // An index outside the list, such as -1, deselects every tab instead of failing.
            tabViews.get(i).setSelect(i == index);
        }
    }

    public TabView getTabViewByIndex(int index) {
        // Throws IndexOutOfBoundsException for an index outside the built tabs.
        return tabViews.get(index);
    }

    public void setOnTabLayoutClickListener(OnTabLayoutClickListener onTabLayoutClickListener) {
        this.onTabLayoutClickListener = onTabLayoutClickListener;
    }

    public interface OnTabLayoutClickListener {
        /**
         * @return true 接受这次点击，tab 变为选中
         */
        boolean onTabLayoutClick(TabData bean);
    }

    /**
     * 单个 tab，带未读红点
     */
    public static class TabView extends LinearLayout {

        private final TabData data;
        private final ImageView iv_tab_icon;
        private final TextView tv_tab_title;
        private final View v_tab_point;

        public TabView(Context context, TabData data) {
            super(context);
            this.data = data;
            LayoutInflater.from(context).inflate(R.layout.view_tab, this, true);
            iv_tab_icon = findViewById(R.id.iv_tab_icon);
            tv_tab_title = findViewById(R.id.tv_tab_title);
            v_tab_point = findViewById(R.id.v_tab_point);
            tv_tab_title.setText(data.getTitle());
            setSelect(false);
        }

        void setSelect(boolean select) {
            // Swaps between the pressed and normal icon resources and between the highlight colour
            // and grey text.
            iv_tab_icon.setImageResource(select ? data.getIconPressRes() : data.getIconRes());
            tv_tab_title.setTextColor(select ? 0xFFB58FFF : 0xFF999999);
        }

        /**
         * The dot is independent of selection and stays until hidePoint is called.
         */
        public void showPoint() {
            v_tab_point.setVisibility(VISIBLE);
        }

        public void hidePoint() {
            v_tab_point.setVisibility(GONE);
        }
    }
}
