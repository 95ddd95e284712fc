/*
 * Tests the two dynamic notice lists reached from the main screen's message tab: likes of the
 * signed-in user's dynamics and dynamics posted in the same city. Data is built through
 * Backend.call with the app's Api under two accounts. A's session is then put back with
 * UserUtils.saveUser before any screen starts. The first test walks both rows in one loop over
 * parallel arrays of row ids, badge ids and expected screens. The second pages each list past 20
 * items after a lost network.
 */
package com.calretix.social.ui.activity.DynamicNotice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretix.social.R;
import com.calretix.social.api.Api;
import com.calretix.social.entity.DynamicData;
import com.calretix.social.entity.User;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.DynamicLikeNotice.DynamicLikeNoticeActivity;
import com.calretix.social.ui.activity.UserCenter.UserCenterActivity;
import com.calretix.social.ui.activity.main.MainActivity;
import com.calretix.social.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        // A posts in 杭州市 and logs out. B then likes that post and posts in the same city, which
        // gives A one notice on each list.
        User a = Backend.signUp("13911000301", "阿美", false);
        Backend.verify();
        Backend.call(Api::sendDynamic, DynamicData.class, "content", "早安", "city", "杭州市");
        UserUtils.Logout();
        User b = Backend.signUp("13911000302", "小美", false);
        Backend.verify();
        // Takes the first item of the type "0" list; only A's post exists at this point, so it is
        // A's dynamic.
        String post = Backend.call(Api::getDynamic, DynamicData.class, "type", "0").getLists().get(0).getDynamic_id();
        Backend.call(Api::dynamicLike, DynamicData.class, "ownerId", post);
        Backend.call(Api::sendDynamic, DynamicData.class, "content", "晚安", "city", "杭州市");
        UserUtils.saveUser(a);

        Activity main = Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tag", "tag_smart"));
        // Drains the intents the main screen starts on its own before the rows are clicked.
        while (Host.nextStarted(500) != null) {
            // the location permission request of the main screen
        }
        // Index 0 is the like list and index 1 is the same-city list; the three arrays must stay
        // in the same order.
        int[] rows = {R.id.ll_dynamic_like, R.id.ll_dynamic};
        int[] nums = {R.id.tv_dynamic_like_num, R.id.tv_dynamic_num};
        Class<?>[] screens = {DynamicLikeNoticeActivity.class, DynamicNoticeActivity.class};
        for (int i = 0; i < 2; i++) {
            TextView num = main.findViewById(nums[i]);
            // The badge must be visible before its list is opened and gone once the list has
            // loaded.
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
            // The row opens B's page by passing B's user id as the "id" extra.
            assertEquals(b.getUser_id(), user.getStringExtra("id"));
        }
    }

    /** J38: a load-more that fails on a lost network is asked for again, so the 21st like and the 21st dynamic still appear. */
    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        User a = Backend.signUp("13911000311", "阿美", false);
        Backend.verify();
        Backend.call(Api::sendDynamic, DynamicData.class, "content", "早安", "city", "杭州市");
        UserUtils.Logout();
        Backend.signUp("13911000312", "小美", false);
        Backend.verify();
        String post = Backend.call(Api::getDynamic, DynamicData.class, "type", "0").getLists().get(0).getDynamic_id();
        // The 41 calls alternate like and unlike, starting with a like: the odd calls, 1 through
        // 41, are likes, which gives 21 notices to match the 21 dynamics below.
        for (int i = 0; i < 41; i++) {
            Backend.call(Api::dynamicLike, DynamicData.class, "ownerId", post); // like, unlike, like again: one notice per like
        }
        for (int i = 0; i < 21; i++) {
            Backend.call(Api::sendDynamic, DynamicData.class, "content", "晚安" + i, "city", "杭州市");
        }
        UserUtils.saveUser(a);

        for (Class<?> screen : new Class<?>[]{DynamicLikeNoticeActivity.class, DynamicNoticeActivity.class}) {
            RecyclerView list = Host.start(new Intent(RuntimeEnvironment.getApplication(), screen)).findViewById(R.id.rv_list);
            // The first page holds 20 items, so the 21st can only arrive through load-more.
            Host.idleUntil(() -> list.getAdapter().getItemCount() == 20, 5000);
            Host.loadMoreAfterALostNetwork(list);
            Host.idleUntil(() -> list.getAdapter().getItemCount() == 21, 5000);
            assertEquals(21, list.getAdapter().getItemCount());
        }
    }
}
