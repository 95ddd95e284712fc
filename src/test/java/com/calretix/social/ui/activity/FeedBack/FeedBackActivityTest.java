/*
 * Checks the feedback screen. Submitting empty text shows a toast and keeps the screen open.
 * Submitting text finishes the screen and shows a success toast. The submit control is the title
 * bar's right-hand text view.
 */
package com.calretix.social.ui.activity.FeedBack;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.move.commen.ARouteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void emptyTextIsRefusedThenFeedbackIsSent() throws Exception {
        Backend.signUp("13900000031", "小明", true);
        ARouter.getInstance().build(ARouteConfig.getFeedback()).navigation();
        Activity feedback = Host.start(Host.nextStarted(3000));

        feedback.findViewById(R.id.tv_title_bar_right).performClick();
        Host.idleUntil(() -> true, 100);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.et_msg)).setText("希望增加夜间模式");
        feedback.findViewById(R.id.tv_title_bar_right).performClick();
        // idleUntil returns whether the condition came true, so the assert fails if the screen
        // does not close within 5 s.
        assertTrue(Host.idleUntil(feedback::isFinishing, 5000));
        // The success toast is checked after the screen has finished, because it is shown as the
        // screen closes.
        assertEquals("反馈提交成功", ShadowToast.getTextOfLatestToast());
    }
}
