/*
 * Covers the system notice list. Feedback sent through the API produces one reply notice, which
 * raises the unread count on the main screen, is listed with the feedback text quoted, and clears
 * the count once opened. An account with no notices sees the empty view.
 */
package com.calretix.social.ui.activity.SystemNotice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretix.social.R;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.BlackData;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SystemNoticeActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** J39: the server's reply to my feedback is counted in the message tab and listed; reading it clears the count. */
    @Test
    public void listsTheReplyToMyFeedback() throws Exception {
        Backend.signUp("13911000401", "阿明", true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("desc", "很好用");
        // Set only on success; a failure leaves it false, and the wait below then runs its full 5
        // s before the test goes on.
        boolean[] sent = new boolean[1];
        Api.feedBack(RuntimeEnvironment.getApplication(), map, new ApiCallback<BlackData>() {
            @Override
            public void onSuccess(BlackData data, HttpEntity<BlackData> entity) {
                sent[0] = true;
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        Host.idleUntil(() -> sent[0], 5000);

        // The main screen is started directly with a tag extra, not through the router.
        Activity main = Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tag", "tag_smart"));
        TextView num = main.findViewById(R.id.tv_system_num);
        Host.idleUntil(() -> num.getVisibility() == View.VISIBLE, 5000);
        // Each call waits up to 500 ms, and the loop drains started intents until one wait finds
        // none, so no leftover start is mistaken for the notice screen below.
        while (Host.nextStarted(500) != null) {
            // the location permission request of the main screen
        }
        main.findViewById(R.id.ll_system).performClick();
        Activity notices = Host.start(Host.nextStarted(2000));
        RecyclerView list = notices.findViewById(R.id.rv_list);
        Host.idleUntil(() -> list.getChildCount() == 1, 5000);
        assertEquals("反馈已收到", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The reply quotes the feedback's desc text after a fixed prefix.
        assertEquals("感谢你的反馈：很好用", ((TextView) list.getChildAt(0).findViewById(R.id.tv_system_txt)).getText().toString());
        assertEquals(View.GONE, notices.findViewById(R.id.empty).getVisibility());
        // The count view belongs to the main screen, which is still alive; it must hide after the
        // notices are opened.
        Host.idleUntil(() -> num.getVisibility() == View.GONE, 5000);
        assertEquals(View.GONE, num.getVisibility());
    }

    /** J39: with no notices the empty view shows. */
    @Test
    public void showsTheEmptyViewWithoutNotices() throws Exception {
        Backend.signUp("13911000411", "阿明", true);
        // Opened directly with no feedback sent, so the server has no notices for this account.
        Activity notices = Host.start(new Intent(RuntimeEnvironment.getApplication(), SystemNoticeActivity.class));
        Host.idleUntil(() -> notices.findViewById(R.id.empty).getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.VISIBLE, notices.findViewById(R.id.empty).getVisibility());
    }
}
