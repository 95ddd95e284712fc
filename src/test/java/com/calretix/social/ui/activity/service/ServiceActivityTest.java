/*
 * Follows the path from the message tab of MainActivity to the customer service screen and on into
 * a chat. The service screen fills its mail and WeChat fields from the server, and each row copies
 * its text to the clipboard. The service row opens MyChatActivity with a target id, after the chat
 * partner's name has been registered with RongUserInfoManager. The chat title then fills in and
 * hosts ConversationFragment.
 */
package com.calretix.social.ui.activity.service;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;

import com.calretix.social.R;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.MyChat.MyChatActivity;
import com.calretix.social.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.userinfo.RongUserInfoManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServiceActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** J40 and J36: from the message tab, copy mail and WeChat, then open the service chat titled by Api.userBaseInfo. */
    @Test
    public void copiesContactsAndOpensTheServiceChat() throws Exception {
        Backend.signUp("13911000501", "阿明", true);
        // MainActivity is started directly with a tag extra instead of going through a route.
        Activity main = Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tag", "tag_smart"));
        // Drains queued intents until a 500 ms wait brings none. The next nextStarted call then
        // returns the intent from ll_service and not an earlier one.
        while (Host.nextStarted(500) != null) {
            // the location permission request of the main screen
        }
        main.findViewById(R.id.ll_service).performClick();
        Activity service = Host.start(Host.nextStarted(2000));
        ClipboardManager clipboard = service.getSystemService(ClipboardManager.class);
        TextView mail = service.findViewById(R.id.tv_mail);
        // The contact fields start empty and fill only when the server answers, so the test waits
        // for text before comparing.
        Host.idleUntil(() -> mail.length() > 0, 5000);
        assertEquals("service@app.example", mail.getText().toString());
        assertEquals("service_wechat", ((TextView) service.findViewById(R.id.tv_wechat)).getText().toString());
        service.findViewById(R.id.rl_mail).performClick();
        // Clicking rl_mail puts the mail text on the primary clip at once; the short idle before
        // the next click lets pending work run.
        assertEquals("service@app.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Host.idleUntil(() -> true, 50);
        service.findViewById(R.id.rl_wechat).performClick();
        assertEquals("service_wechat", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Host.idleUntil(() -> true, 50);
        service.findViewById(R.id.rl_service).performClick();
        Intent next = Host.nextStarted(5000);
        assertEquals(MyChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("900000", next.getStringExtra("targetId"));
        // The user info is registered before the chat starts, so the chat can title itself from
        // it.
        assertEquals("客服", RongUserInfoManager.getInstance().getUserInfo("900000").getName());
        MyChatActivity chat = (MyChatActivity) Host.start(next);
        TextView title = chat.findViewById(R.id.tv_title_bar_title);
        // The title is set after the chat screen starts, so the test waits up to 5000 ms for it.
        Host.idleUntil(() -> "客服".contentEquals(title.getText()), 5000);
        assertEquals("客服", title.getText().toString());
        // The chat screen's container must hold the IM kit's ConversationFragment.
        assertTrue(chat.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ConversationFragment);
    }
}
