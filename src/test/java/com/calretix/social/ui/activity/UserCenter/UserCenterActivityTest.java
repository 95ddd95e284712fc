/*
 * Opens another user's profile through the router and checks what a second, signed-in account sees
 * and can do there. The owner's data is put in place right after her sign-up and before the
 * viewer's, through api, which calls an Api method with key and value pairs. open waits for the
 * name or for the screen to finish, unlock waits for a fresh unlock dialog, and dialog and menu
 * find fragments and the popup menu. The tests cover the about page, liking, reporting, blocking,
 * an unknown id, chat unlocking with diamonds, age and taps before the profile loads.
 */
package com.calretix.social.ui.activity.UserCenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.ui.activity.main.MainActivity;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.User;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.MyChat.MyChatActivity;
import com.calretix.social.ui.activity.recharge.RechargeActivity;
import com.calretix.social.ui.activity.report.ReportActivity;
import com.calretix.social.ui.dialog.BindWechatDialog;
import com.calretix.social.ui.dialog.CommDialog;
import com.calretix.social.ui.dialog.VipDialog;
import com.calretix.social.ui.fragment.UserMsg.UserMsgFragment;
import com.move.commen.ARouteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
        // Granted for every test, so no screen stops at a location permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        Host.idleUntil(() -> false, 1000); // what the test set going ends in this test
        Backend.stop();
    }

    @Test
    public void profileShowsTheUserLikesReportsAndBlocks() throws Exception {
        User her = Backend.signUp("13800000031", "小红", false);
        // One photo URL with the type "1" goes to the photo wall, giving the single photo counted
        // later.
        api(Api::upPhotoWall, "photoList", new ArrayList<>(Collections.singletonList("http://localhost/p1.png")), "type", "1");
        // Two comma-separated tags, counted as two labels on the about page.
        api(Api::saveTag, "interest_tag", "旅行,美食");
        Backend.signUp("13800000032", "小明", true);

        Activity center = open(her.getUser_id());
        assertEquals("小红", text(center, R.id.tv_name));
        // The about page is a UserMsgFragment among the screen's fragments; its view may arrive
        // later than the fragment, hence both checks.
        assertTrue(Host.idleUntil(() -> dialog(center, UserMsgFragment.class) != null && dialog(center, UserMsgFragment.class).getView() != null, 3000));
        View about = dialog(center, UserMsgFragment.class).getView();
        assertEquals(1, ((RecyclerView) about.findViewById(R.id.rv_img)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) about.findViewById(R.id.rv_label)).getAdapter().getItemCount());
        UserMsgFragment page = dialog(center, UserMsgFragment.class); // its view made again, the page kept
        ((FragmentActivity) center).getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        ((FragmentActivity) center).getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        assertEquals(1, ((RecyclerView) page.getView().findViewById(R.id.rv_img)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) page.getView().findViewById(R.id.rv_label)).getAdapter().getItemCount());

        center.findViewById(R.id.ll_like).performClick();
        // The like is confirmed by the icon switching to the green drawable, which happens only
        // after the server answers.
        assertTrue(Host.idleUntil(() -> shadowOf(((ImageView) center.findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId() == R.drawable.icon_like_green, 5000));

        Host.idleUntil(() -> true, 50);
        center.findViewById(R.id.iv_more).performClick();
        menu().findViewById(R.id.tv_jb).performClick();
        // Host.started finds the start of ReportActivity by class name; its extras must carry the
        // owner's id and name.
        Intent report = Host.started(ReportActivity.class.getName());
        assertEquals(her.getUser_id(), report.getStringExtra("id"));
        assertEquals("小红", report.getStringExtra("name"));

        Host.idleUntil(() -> true, 50);
        center.findViewById(R.id.iv_more).performClick();
        menu().findViewById(R.id.tv_black).performClick();
        Host.idleUntil(() -> dialog(center, CommDialog.class) != null, 2000);
        dialog(center, CommDialog.class).getDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming the block must finish the profile screen once the request returns.
        assertTrue(Host.idleUntil(center::isFinishing, 5000));

        // An id the backend does not know must end with the screen finishing instead of showing a
        // profile.
        assertTrue(open("999999").isFinishing());
    }

    @Test
    public void unlockingTheChatWithDiamondsOpensItAndShowsTheWechat() throws Exception {
        User her = Backend.signUp("13800000033", "小红", false);
        api(Api::saveWechat, "wechat", "hong_wx", "wechatQrCode", "");
        Backend.signUp("13800000034", "小明", true);
        ARouter.getInstance().build(ARouteConfig.getMain()).navigation();
        Host.start(Host.started(MainActivity.class.getName())); // connects the IM, which opens chats
        Activity center = open(her.getUser_id());

        // With no diamonds credited yet, the chat button opens the unlock dialog with the wechat
        // section hidden.
        View unlock = unlock(center, R.id.tv_chat);
        assertEquals("解锁私聊", ((TextView) unlock.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, unlock.findViewById(R.id.ll_wechat).getVisibility());
        unlock.findViewById(R.id.tv_vip).performClick();
        assertTrue(Host.idleUntil(() -> dialog(center, VipDialog.class) != null, 2000));

        // A fresh unlock dialog is opened for each attempt; with no diamonds, the diamond button
        // starts recharging and toasts that diamonds are short.
        unlock(center, R.id.tv_chat).findViewById(R.id.tv_zs).performClick();
        assertNotNull(Host.started(RechargeActivity.class.getName()));
        assertEquals("钻石不足，请充值", ShadowToast.getTextOfLatestToast());

        // Credits 200 diamonds to the viewer's account on the backend, so the next unlock can be
        // paid and must open the chat with the owner as target.
        backend.Server.testCreditDiamonds("13800000034", 200);
        unlock(center, R.id.tv_chat).findViewById(R.id.tv_zs).performClick();
        assertEquals(her.getUser_id(), Host.started(MyChatActivity.class.getName()).getStringExtra("targetId"));

        // The ll_wechat button opens the same dialog type with the wechat section shown and the
        // owner's saved id in it.
        View wechat = unlock(center, R.id.ll_wechat);
        assertEquals(View.VISIBLE, wechat.findViewById(R.id.ll_wechat).getVisibility());
        assertEquals("hong_wx", ((TextView) wechat.findViewById(R.id.tv_wechat)).getText().toString());
    }

    /** The age shown is the completed years: a 20th birthday yesterday shows 20, one tomorrow 19. */
    @Test
    public void ageIsTheCompletedYearsSinceTheBirthDate() throws Exception {
        User yesterday = bornTwentyYearsAgo("13800000035", -1);   // the 20th birthday was yesterday
        User tomorrow = bornTwentyYearsAgo("13800000036", 1);     // it is tomorrow
        Backend.signUp("13800000037", "小明", true);
        assertEquals("20", text(open(yesterday.getUser_id()), R.id.tv_age));
        assertEquals("19", text(open(tomorrow.getUser_id()), R.id.tv_age));
    }

    private static User bornTwentyYearsAgo(String mobile, int days) throws Exception {
        User her = Backend.signUp(mobile, "小红", false);
        // Works from the current time: twenty years back, then days forward or back, so -1 puts
        // the twentieth birthday yesterday and 1 puts it tomorrow.
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -20);
        birth.add(Calendar.DAY_OF_MONTH, days);
        // Saved right after the owner's sign-up, with the birthday sent as epoch milliseconds in a
        // string.
        Backend.call(Api::saveUser, User.class, "sex", "女", "name", "小红", "headImg", "http://localhost/head.png",
                "birthday", String.valueOf(birth.getTimeInMillis()));
        return her;
    }

    /** A like and the more menu tapped while the profile is still on its way do nothing, and nothing crashes. */
    @Test
    public void tapsBeforeTheProfileLoadsDoNothing() throws Exception {
        User her = Backend.signUp("13800000035", "小红", false);
        Backend.signUp("13800000036", "小明", true);
        ARouter.getInstance().build(ARouteConfig.getUserCenter(her.getUser_id())).navigation();
        Intent route = Host.started(UserCenterActivity.class.getName());
        String base = System.getProperty("calretix.api.base");
        // Port 0 asks for any free port; no connection is ever accepted, so the profile request
        // connects and then gets no reply until the socket closes at the end of the try block.
        try (ServerSocket slow = new ServerSocket(0)) { // takes the profile request and never answers it
            // The base URL is swapped only while the screen starts, so its profile request goes to
            // the silent socket and later requests go to the real backend.
            System.setProperty("calretix.api.base", "http://localhost:" + slow.getLocalPort() + "/");
            Activity center = Host.start(route);
            System.setProperty("calretix.api.base", base);
            center.findViewById(R.id.ll_like).performClick();
            Host.idleUntil(() -> false, 1000); // a like sent now would be answered meanwhile
            center.findViewById(R.id.iv_more).performClick();
            // No popup menu may have been shown while the profile is missing.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        }
    }

    private static Activity open(String id) throws Exception {
        ARouter.getInstance().build(ARouteConfig.getUserCenter(id)).navigation();
        Activity center = Host.start(Host.started(UserCenterActivity.class.getName()));
        // Waits up to 5 s for a name or for the screen to finish; it does not fail on timeout, so
        // callers check the outcome themselves.
        Host.idleUntil(() -> text(center, R.id.tv_name).length() > 0 || center.isFinishing(), 5000);
        return center;
    }

    private static View unlock(Activity center, int button) throws Exception {
        Host.idleUntil(() -> true, 50);
        // The dialog open before the tap, or null; the wait below needs a different instance, so
        // an old dialog is never returned.
        BindWechatDialog old = dialog(center, BindWechatDialog.class);
        center.findViewById(button).performClick();
        assertTrue(Host.idleUntil(() -> {
            BindWechatDialog d = dialog(center, BindWechatDialog.class);
            return d != null && d != old && d.getView() != null;
        }, 5000));
        return dialog(center, BindWechatDialog.class).getView();
    }

    private static View menu() {
        // Fails at once if no popup window was ever shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        return popup.getContentView();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static <T> T dialog(Activity a, Class<T> type) {
        T found = null;
        // Walks every fragment and keeps the last instance of the type that is not being removed,
        // so a dialog being dismissed is skipped; the result is null when none match.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            found = type.isInstance(f) && !f.isRemoving() ? type.cast(f) : found;
        }
        return found;
    }

    private interface Call<T> {
        /**
         * Has the shape of the Api methods used here, so references such as Api::saveTag can be
         * passed in.
         */
        void run(Context context, HashMap<String, Object> params, ApiCallback<T> callback);
    }

    private static <T> void api(Call<T> call, Object... keysAndValues) throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        // Arguments are read as key and value pairs: a non-String key throws ClassCastException,
        // and an odd count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        // done is set on success and on failure alike, so the wait only covers the reply arriving,
        // not its outcome, and it ends after at most 5 s.
        boolean[] done = {false};
        call.run(RuntimeEnvironment.getApplication(), params, new ApiCallback<T>() {
            @Override
            public void onSuccess(T data, HttpEntity<T> entity) {
                done[0] = true;
            }

            @Override
            public void onFail(int code, String msg) {
                done[0] = true;
            }
        });
        Host.idleUntil(() -> done[0], 5000);
    }

}
