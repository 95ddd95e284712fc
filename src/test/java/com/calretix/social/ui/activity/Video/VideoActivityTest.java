/*
 * Routes to the video player with a URL that contains a space and non-ASCII text. It checks,
 * through Robolectric's VideoView shadow, that this exact string reached the view and that
 * playback was started, then that one touch finishes the screen.
 */
package com.calretix.social.ui.activity.Video;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.VideoView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.host.Host;
import com.move.commen.ARouteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @Test
    public void playsTheVideoAndATouchCloses() throws Exception {
        ARouter.getInstance().build(ARouteConfig.getVideo("http://localhost/oss/header/1 视频.mp4")).navigation();
        Activity player = Host.start(Host.nextStarted(2000));
        VideoView video = player.findViewById(R.id.vv_video);
        // The URI string is compared verbatim, space and all, so any encoding applied on the way
        // would fail this check.
        assertEquals("http://localhost/oss/header/1 视频.mp4", shadowOf(video).getVideoURIString());
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(video).getCurrentVideoState());

        long now = SystemClock.uptimeMillis();
        // One ACTION_DOWN at (5, 5) with no ACTION_UP is all that is sent; the activity must
        // already be finishing right after this dispatch.
        video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(player.isFinishing());
    }
}
