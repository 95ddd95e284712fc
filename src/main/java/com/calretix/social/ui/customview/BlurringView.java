/*
 * onDraw does all the work: it copies the target view's pixels into a small reused bitmap,
 * stretches that bitmap over this view with filtering, then tints it. setBlurredView only stores
 * the target.
 */
package com.calretix.social.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 毛玻璃遮罩：把 setBlurredView 传入的 View 缩小绘制再放大，得到模糊的副本，再盖一层半透明白色。
 * 内容变化后由调用方 invalidate() 重新绘制。
 */
public class BlurringView extends View {

    /** 缩小倍数，越大越模糊 */
    private static final int DOWN_SAMPLE = 16;
    private static final int OVERLAY_COLOR = 0x66FFFFFF;

    private View mBlurredView;
    private Bitmap mBitmap;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] mBlurredLocation = new int[2];
    private final int[] mLocation = new int[2];

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        mBlurredView = blurredView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBlurredView != null && mBlurredView.getWidth() > 0 && getWidth() > 0 && getHeight() > 0) {
            // A 320×160 view gives a 20×10 bitmap; max(1, …) keeps a view under 16 px from asking
            // createBitmap for a zero size, which it rejects.
            int w = Math.max(1, getWidth() / DOWN_SAMPLE);
            int h = Math.max(1, getHeight() / DOWN_SAMPLE);
            if (mBitmap == null || mBitmap.getWidth() != w || mBitmap.getHeight() != h) {
                mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            // The bitmap is reused, so the previous frame must be cleared first.
            mBitmap.eraseColor(0);
            // 按两个 View 在窗口中的位置差，把被模糊的 View 画到本 View 的坐标里
            mBlurredView.getLocationInWindow(mBlurredLocation);
            getLocationInWindow(mLocation);
            Canvas small = new Canvas(mBitmap);
            small.scale((float) w / getWidth(), (float) h / getHeight());
            // Scaling comes first, so this offset stays in full-size pixels: a target at window y
            // 100 and this view at y 300 give a shift of -200.
            small.translate(mBlurredLocation[0] - mLocation[0], mBlurredLocation[1] - mLocation[1]);
            mBlurredView.draw(small);

            canvas.save();
            canvas.scale((float) getWidth() / w, (float) getHeight() / h);
            canvas.drawBitmap(mBitmap, 0, 0, mPaint);
            canvas.restore();
        }
        // Drawn outside the check, so a plain 40% white wash (alpha 0x66) shows even when there is
        // nothing to blur.
        canvas.drawColor(OVERLAY_COLOR);
    }
}
