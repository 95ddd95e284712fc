/*
 * Keeps one floating publish button for the whole app and moves it between screens: getInstance
 * records the latest Activity weakly, and show() reattaches the view to that Activity's content
 * frame when it is hosted elsewhere. The single listener is shared by every screen, so setListener
 * replaces the previous one.
 */
package com.calretix.social.ui.customview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calretix.social.R;

import java.lang.ref.WeakReference;

/**
 * 发布悬浮球（单例）：show() 把它加到最近一次 getInstance 传入的 Activity 的内容层右下角，hide() 隐藏。
 * 点击球回调 onClick()，点关闭隐藏并回调 onClose()。
 */
public class SyFloatView extends FrameLayout {

    private static SyFloatView instance;

    private WeakReference<Activity> activity;
    private FloatingLayerListener listener;

    private SyFloatView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_sy_float, this, true);
        findViewById(R.id.tv_float_publish).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        findViewById(R.id.tv_float_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden before the callback, so the listener sees the button already gone.
                hide();
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
    }

    public static SyFloatView getInstance(Context context) {
        if (instance == null) {
            // 用 Application 的 Context 创建，单例不持有 Activity
            instance = new SyFloatView(context.getApplicationContext());
        }
        // A non-Activity context leaves the previously recorded host in place.
        if (context instanceof Activity) {
            instance.activity = new WeakReference<>((Activity) context);
        }
        return instance;
    }

    public void show() {
        Activity host = activity == null ? null : activity.get();
        // Does nothing once the host has been collected or was never recorded.
        if (host == null) {
            return;
        }
        ViewGroup content = host.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        if (getParent() != content) {
            // A view can have only one parent, so it is detached from the previous screen before
            // being added here.
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            float density = getResources().getDisplayMetrics().density;
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.END);
            // Margins are in dp: at density 3 they become 48 px and 240 px.
            lp.rightMargin = (int) (16 * density);
            lp.bottomMargin = (int) (80 * density);
            content.addView(this, lp);
        }
        // Also undoes hide(), which only sets GONE and leaves the view attached.
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setListener(FloatingLayerListener listener) {
        this.listener = listener;
    }

    public interface FloatingLayerListener {
        void onClick();

        void onClose();
    }
}
