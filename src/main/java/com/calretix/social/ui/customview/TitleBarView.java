/*
 * Wraps the title bar layout: initView sets the title and back button, and the getters let screens
 * set up the right-hand text or other views directly.
 */
package com.calretix.social.ui.customview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calretix.social.R;

/**
 * 标题栏：返回键、标题、右侧文字
 */
public class TitleBarView extends RelativeLayout {

    private ImageView imgBack;
    private TextView tvTitle;
    private TextView tvRight;

    /**
     * The only constructor takes an AttributeSet, so the bar cannot be built from a Context alone.
     */
    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
        imgBack = findViewById(R.id.iv_title_bar_back);
        tvTitle = findViewById(R.id.tv_title_bar_title);
        tvRight = findViewById(R.id.tv_title_bar_right);
    }

    /**
     * @param type  标题栏类型，目前只有一种
     * @param title 标题
     * @param back  是否显示返回键，点击关闭当前页面
     */
    public void initView(int type, String title, boolean back) {
        // The type argument is not read, and the back listener is set even when the button is
        // hidden.
        setTitle(title);
        imgBack.setVisibility(back ? VISIBLE : GONE);
        imgBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed lets screen overrides, such as WebActivity stepping
                // back through page history, run; if the view's context is not an Activity itself,
                // the click does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public ImageView getImgBack() {
        return imgBack;
    }
}
