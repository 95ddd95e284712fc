package com.calretix.social.ui.activity.DynamicNotice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretix.social.R;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.AuthToken;
import com.calretix.social.entity.DynamicData;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.User;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.DynamicLikeNotice.DynamicLikeNoticeActivity;
import com.calretix.social.ui.activity.UserCenter.UserCenterActivity;
import com.calretix.social.ui.activity.main.MainActivity;
import com.calretix.social.utils.UserUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DynamicNoticeActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** J38: a like of my dynamic and a dynamic posted in my city, each listed from the message tab; a row opens the other user. */
    @Test
    public void listsDynamicLikesAndSameCityDynamicsAndOpensTheirAuthor() throws Exception {
        User a = Backend.signUp("13911000301", "阿美", false);
        verify();
        call(Api::sendDynamic, DynamicData.class, "content", "早安", "city", "杭州市");
        UserUtils.Logout();
        User b = Backend.signUp("13911000302", "小美", false);
        verify();
        String post = call(Api::getDynamic, DynamicData.class, "type", "0").getLists().get(0).getDynamic_id();
        call(Api::dynamicLike, DynamicData.class, "ownerId", post);
        call(Api::sendDynamic, DynamicData.class, "content", "晚安", "city", "杭州市");
        UserUtils.saveUser(a);

        Activity main = Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tag", "tag_smart"));
        while (Host.nextStarted(500) != null) {
            // the location permission request of the main screen
        }
        int[] rows = {R.id.ll_dynamic_like, R.id.ll_dynamic};
        int[] nums = {R.id.tv_dynamic_like_num, R.id.tv_dynamic_num};
        Class<?>[] screens = {DynamicLikeNoticeActivity.class, DynamicNoticeActivity.class};
        for (int i = 0; i < 2; i++) {
            TextView num = main.findViewById(nums[i]);
            Host.idleUntil(() -> num.getVisibility() == View.VISIBLE, 5000);
            main.findViewById(rows[i]).performClick();
            Intent intent = Host.nextStarted(2000);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Activity notices = Host.start(intent);
            RecyclerView list = notices.findViewById(R.id.rv_list);
            Host.idleUntil(() -> list.getChildCount() == 1, 5000);
            assertEquals("小美", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
            Host.idleUntil(() -> num.getVisibility() == View.GONE, 5000);
            assertEquals(View.GONE, num.getVisibility());

            list.getChildAt(0).performClick();
            Intent user = Host.nextStarted(2000);
            assertEquals(UserCenterActivity.class.getName(), user.getComponent().getClassName());
            assertEquals(b.getUser_id(), user.getStringExtra("id"));
        }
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
