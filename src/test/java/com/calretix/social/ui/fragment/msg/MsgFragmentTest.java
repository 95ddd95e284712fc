/*
 * Checks the message tab's unread counters and chat area against the test Backend. The events are
 * made by signing in as two women in turn and calling the API through Backend.call, and then the
 * first woman's session is restored. The main screen opens on tag_smart; each of the four counters
 * must read 1, the chat container must hold a conversation list, and read all must hide them.
 * shown counts how many of the given views are visible, which both the waits and the final check
 * use.
 */
package com.calretix.social.ui.fragment.msg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calretix.social.R;
import com.calretix.social.api.Api;
import com.calretix.social.entity.BlackData;
import com.calretix.social.entity.DynamicData;
import com.calretix.social.entity.HomeData;
import com.calretix.social.entity.User;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.main.MainActivity;
import com.calretix.social.ui.fragment.chat.ChatFragment;
import com.calretix.social.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.conversationlist.ConversationListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MsgFragmentTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** J35 and J39: another user's like, dynamic like and same-city post, and my feedback's reply, counted in the tab; read all clears them. */
    @Test
    public void showsUnreadCountsAndConversationsAndReadAllClearsThem() throws Exception {
        User a = Backend.signUp("13911000101", "阿美", false);
        Backend.verify();
        // As the first woman: a Hangzhou post and a feedback, sent before she logs out.
        Backend.call(Api::sendDynamic, DynamicData.class, "content", "早安", "city", "杭州市");
        Backend.call(Api::feedBack, BlackData.class, "desc", "很好用");
        UserUtils.Logout();
        Backend.signUp("13911000102", "小美", false);
        Backend.verify();
        // As the second woman: like the first one, like the first post of the type "0" list, and
        // post in the same city.
        Backend.call(Api::likeUser, HomeData.class, "ownerId", a.getUser_id());
        String post = Backend.call(Api::getDynamic, DynamicData.class, "type", "0").getLists().get(0).getDynamic_id();
        Backend.call(Api::dynamicLike, DynamicData.class, "ownerId", post);
        Backend.call(Api::sendDynamic, DynamicData.class, "content", "晚安", "city", "杭州市");
        // Restores the first woman's stored session, so the counters are read on her side.
        UserUtils.saveUser(a);

        FragmentActivity main = (FragmentActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tag", "tag_smart"));
        int[] nums = {R.id.tv_like_num, R.id.tv_dynamic_like_num, R.id.tv_dynamic_num, R.id.tv_system_num};
        // Waits until all four counters are visible; the loop then checks that each reads "1".
        Host.idleUntil(() -> shown(main, nums) == 4, 5000);
        for (int id : nums) {
            assertEquals("1", ((TextView) main.findViewById(id)).getText().toString());
        }
        Fragment msg = main.getSupportFragmentManager().findFragmentByTag("tag_smart");
        // The chat area is a ChatFragment in fl_chat, which itself holds the conversation list in
        // its container.
        Fragment chat = msg.getChildFragmentManager().findFragmentById(R.id.fl_chat);
        assertTrue(chat instanceof ChatFragment);
        assertTrue(chat.getChildFragmentManager().findFragmentById(R.id.container) instanceof ConversationListFragment);

        main.findViewById(R.id.tv_read_all).performClick();
        // After read all, every counter must be hidden, checked again once the wait ends.
        Host.idleUntil(() -> shown(main, nums) == 0, 5000);
        assertEquals(0, shown(main, nums));
    }

    /**
     * Counts the views among ids that are VISIBLE; GONE and INVISIBLE both count as hidden.
     */
    private static int shown(Activity activity, int[] ids) {
        int n = 0;
        for (int id : ids) {
            n += activity.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return n;
    }
}
