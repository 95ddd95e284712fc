/*
 * Checks that the dynamic-image viewer shows a local picture full screen and closes on a single
 * tap. The test writes a real 4x4 PNG into the cache under a name with a space and non-ASCII
 * characters and routes to the viewer with that path. It waits for the PhotoView to get a
 * drawable, then dispatches a down and an up event at one point.
 */
package com.calretix.social.ui.activity.DynamicImg;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.host.Host;
import com.luck.picture.lib.photoview.PhotoView;
import com.move.commen.ARouteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DynamicImgActivityTest {

    @Before
    public void setUp() throws Exception {
        // No Backend is started, because the viewer is given only a local file.
        Host.reset();
    }

    @Test
    public void showsThePictureFullScreenAndATapCloses() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "动态 1.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ARouter.getInstance().build(ARouteConfig.getDynamicImg(file.getPath())).navigation();
        Activity viewer = Host.start(Host.nextStarted(2000));
        PhotoView photo = viewer.findViewById(R.id.iv_img);
        assertTrue(Host.idleUntil(() -> photo.getDrawable() != null, 5000));

        long now = SystemClock.uptimeMillis();
        // Both events share the same down time and position, and the up comes 50 ms later, so the
        // pair reads as a tap rather than a drag.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(viewer.isFinishing());
    }
}
