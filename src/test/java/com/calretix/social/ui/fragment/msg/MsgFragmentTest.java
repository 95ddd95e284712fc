package com.calretix.social.ui.fragment.msg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calretix.social.R;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.BlackData;
import com.calretix.social.entity.AuthToken;
import com.calretix.social.entity.DynamicData;
import com.calretix.social.entity.HomeData;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.User;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.main.MainActivity;
import com.calretix.social.ui.fragment.chat.ChatFragment;
import com.calretix.social.utils.UserUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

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
        verify();
        call(Api::sendDynamic, DynamicData.class, "content", "早安", "city", "杭州市");
        call(Api::feedBack, BlackData.class, "desc", "很好用");
        UserUtils.Logout();
        Backend.signUp("13911000102", "小美", false);
        verify();
        call(Api::likeUser, HomeData.class, "ownerId", a.getUser_id());
        String post = call(Api::getDynamic, DynamicData.class, "type", "0").getLists().get(0).getDynamic_id();
        call(Api::dynamicLike, DynamicData.class, "ownerId", post);
        call(Api::sendDynamic, DynamicData.class, "content", "晚安", "city", "杭州市");
        UserUtils.saveUser(a);

        FragmentActivity main = (FragmentActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tag", "tag_smart"));
        int[] nums = {R.id.tv_like_num, R.id.tv_dynamic_like_num, R.id.tv_dynamic_num, R.id.tv_system_num};
        Host.idleUntil(() -> shown(main, nums) == 4, 5000);
        for (int id : nums) {
            assertEquals("1", ((TextView) main.findViewById(id)).getText().toString());
        }
        Fragment msg = main.getSupportFragmentManager().findFragmentByTag("tag_smart");
        assertTrue(msg.getChildFragmentManager().findFragmentById(R.id.fl_chat) instanceof ChatFragment);
        assertTrue(msg.getChildFragmentManager().findFragmentById(R.id.container) instanceof ConversationListFragment);

        main.findViewById(R.id.tv_read_all).performClick();
        Host.idleUntil(() -> shown(main, nums) == 0, 5000);
        assertEquals(0, shown(main, nums));
    }

    private static int shown(Activity activity, int[] ids) {
        int n = 0;
        for (int id : ids) {
            n += activity.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return n;
    }

    /** Real-person verification through the app's Api: posting needs it for women. */
    private static void verify() throws Exception {
        call(Api::authToken, AuthToken.class, "picUrl", "http://localhost/face.jpg");
        call(Api::autSuccess, AuthToken.class);
    }

    private interface Call<T> {
        void run(Context context, HashMap<String, Object> params, ApiCallback<T> callback);
    }

    /** One Api call as the signed-in user, as the screens send it; waits for the answer. */
    private static <T> T call(Call<T> api, Class<T> type, Object... params) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            map.put((String) params[i], params[i + 1]);
        }
        Object[] got = new Object[2];
        api.run(RuntimeEnvironment.getApplication(), map, new ApiCallback<T>() {
            @Override
            public void onSuccess(T data, HttpEntity<T> entity) {
                got[0] = data;
                got[1] = true;
            }

            @Override
            public void onFail(int code, String msg) {
                got[1] = false;
            }
        });
        Host.idleUntil(() -> got[1] != null, 5000);
        assertEquals(true, got[1]);
        return new Gson().fromJson(new Gson().toJson(got[0]), type);
    }
}
