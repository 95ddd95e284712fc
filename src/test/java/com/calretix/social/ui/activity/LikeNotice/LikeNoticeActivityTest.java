/*
 * Tests the list of users who liked the signed-in user, reached from the message tab or started
 * directly. likedBy builds the data: it signs up A and then B, has B like A through Api.likeUser
 * and puts A's session back. The tests check that the badge clears once the list is opened and
 * that a like-back sets like_flag and survives a reload. They also check that a refused like-back
 * leaves the row alone and shows the server's message, and that paging reaches past 20 after a
 * lost network. Row state is read straight from the activity's mData.
 */
package com.calretix.social.ui.activity.LikeNotice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretix.social.R;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.BlackData;
import com.calretix.social.entity.HomeData;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.User;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.UserCenter.UserCenterActivity;
import com.calretix.social.ui.activity.main.MainActivity;
import com.calretix.social.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LikeNoticeActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** J37 and S9: the one who liked me is listed from the message tab, liked back through the row's icon, and opened. */
    @Test
    public void listsWhoLikedMeLikesBackAndOpensTheirPage() throws Exception {
        User b = likedBy("13911000201", "13911000202");
        Activity main = Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tag", "tag_smart"));
        TextView num = main.findViewById(R.id.tv_like_num);
        // The badge is awaited before the drain, so the main screen has loaded its counts before
        // the row is clicked.
        Host.idleUntil(() -> num.getVisibility() == View.VISIBLE, 5000);
        while (Host.nextStarted(500) != null) {
            // the location permission request of the main screen
        }
        main.findViewById(R.id.ll_like).performClick();
        // Cast to the concrete activity so the test can read mData.
        LikeNoticeActivity likes = (LikeNoticeActivity) Host.start(Host.nextStarted(2000));
        RecyclerView list = likes.findViewById(R.id.rv_list);
        Host.idleUntil(() -> list.getChildCount() == 1, 5000);
        assertEquals("小美", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        Host.idleUntil(() -> num.getVisibility() == View.GONE, 5000);
        assertEquals(View.GONE, num.getVisibility());

        // Liking back through the row's icon sets like_flag "1" on that row once the server
        // answers.
        list.getChildAt(0).findViewById(R.id.iv_like).performClick();
        Host.idleUntil(() -> "1".equals(likes.mData.get(0).getLike_flag()), 5000);
        // A second instance loads from the server, which proves the like-back was stored and not
        // only changed on screen.
        LikeNoticeActivity again = (LikeNoticeActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), LikeNoticeActivity.class));
        Host.idleUntil(() -> again.mData.size() == 1, 5000);
        assertEquals("1", again.mData.get(0).getLike_flag());

        // The first instance's list is still used here: a click on the row opens B's user center.
        list.getChildAt(0).performClick();
        Intent user = Host.nextStarted(2000);
        assertEquals(UserCenterActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(b.getUser_id(), user.getStringExtra("id"));
    }

    /** J37: a like-back the server refuses (the account is gone) leaves the row as it was and shows the server's message. */
    @Test
    public void failedLikeBackLeavesTheRow() throws Exception {
        // A's list is loaded while B still exists, so the row is on screen before B's account is
        // removed.
        User b = likedBy("13911000211", "13911000212");
        User a = UserUtils.getUser();
        LikeNoticeActivity likes = (LikeNoticeActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), LikeNoticeActivity.class));
        RecyclerView list = likes.findViewById(R.id.rv_list);
        Host.idleUntil(() -> list.getChildCount() == 1, 5000);
        // Signs in as B just long enough to close B's account through logOff, then puts A back.
        UserUtils.saveUser(b);
        boolean[] gone = new boolean[1];
        Api.logOff(RuntimeEnvironment.getApplication(), new HashMap<>(), new ApiCallback<BlackData>() {
            @Override
            public void onSuccess(BlackData data, HttpEntity<BlackData> entity) {
                gone[0] = true;
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        Host.idleUntil(() -> gone[0], 5000);
        UserUtils.saveUser(a);

        list.getChildAt(0).findViewById(R.id.iv_like).performClick();
        // The refusal text comes from the server and is shown as the latest toast.
        Host.idleUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        // The row keeps like_flag "0" after the refused call.
        assertEquals("0", likes.mData.get(0).getLike_flag());
    }

    /** J37: a load-more that fails on a lost network is asked for again, so the 21st one who liked me still appears. */
    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        User a = Backend.signUp("13911000221", "阿明", true);
        for (int i = 0; i < 21; i++) {
            // Mobiles run from 13911000310 for i = 0 to 13911000330 for i = 20, giving 21 distinct
            // accounts that each like A.
            Backend.signUp("139110003" + (10 + i), "小美" + i, false);
            Backend.call(Api::likeUser, HomeData.class, "ownerId", a.getUser_id());
        }
        UserUtils.saveUser(a);

        RecyclerView list = Host.start(new Intent(RuntimeEnvironment.getApplication(), LikeNoticeActivity.class)).findViewById(R.id.rv_list);
        // The first page holds 20 rows, so the 21st needs the load-more that follows.
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 20, 5000);
        Host.loadMoreAfterALostNetwork(list);
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 21, 5000);
        assertEquals(21, list.getAdapter().getItemCount());
    }

    /** A new account A, and a new account B that likes A through the app's Api; then A's session is back. Returns B. */
    private static User likedBy(String mobileA, String mobileB) throws Exception {
        User a = Backend.signUp(mobileA, "阿明", true);
        // Logging out first makes the next signUp act as B, so the like below is sent by B.
        UserUtils.Logout();
        User b = Backend.signUp(mobileB, "小美", false);
        HashMap<String, Object> map = new HashMap<>();
        map.put("ownerId", a.getUser_id());
        boolean[] done = new boolean[1];
        Api.likeUser(RuntimeEnvironment.getApplication(), map, new ApiCallback<HomeData>() {
            @Override
            public void onSuccess(HomeData data, HttpEntity<HomeData> entity) {
                done[0] = true;
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        // onFail is empty, so a failed like just waits out the 5 s limit before A is restored.
        Host.idleUntil(() -> done[0], 5000);
        UserUtils.saveUser(a);
        return b;
    }
}
