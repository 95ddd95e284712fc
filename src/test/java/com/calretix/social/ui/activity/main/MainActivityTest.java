/*
 * Starts the main tabbed screen in two ways and checks what it does on arrival. In the first test
 * one account likes another, the liked account's session is restored, location is granted and main
 * opens with the tag_smart extra. The messages tab then shows with a badge, the location service
 * starts, and back asks for a second press. The second test opens main from a URI whose tag query
 * is tag_my and denies location through the RxPermissions fragment. It also checks the start
 * promotion, shown as GiftDialog or AuthDialog depending on the values given to the server.
 */
package com.calretix.social.ui.activity.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HomeData;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.User;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.service.LocactionService;
import com.calretix.social.ui.customview.TabLayoutView;
import com.calretix.social.ui.dialog.AuthDialog;
import com.calretix.social.ui.dialog.GiftDialog;
import com.calretix.social.ui.fragment.msg.MsgFragment;
import com.calretix.social.ui.fragment.my.MyFragment;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Both location permissions, in the order that the two-entry denied result array in the second
     * test matches one for one.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        Host.idleUntil(() -> false, 1000); // what the test set going ends in this test
        Backend.stop();
    }

    @Test
    public void tagExtraOpensMessagesWithTheBadgeStartsLocationAndBackAsksAgain() throws Exception {
        User her = Backend.signUp("13800000011", "小红", false);
        Backend.signUp("13800000012", "小明", true);
        HashMap<String, Object> like = new HashMap<>();
        // ownerId is her id, so the like is recorded against her account, which the badge on tab 2
        // is expected to reflect.
        like.put("ownerId", her.getUser_id());
        boolean[] liked = {false};
        Api.likeUser(RuntimeEnvironment.getApplication(), like, new ApiCallback<HomeData>() {
            @Override
            public void onSuccess(HomeData data, HttpEntity<HomeData> entity) {
                liked[0] = true;
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        assertTrue(Host.idleUntil(() -> liked[0], 5000));
        UserUtils.saveUser(her); // her session again, as her sign-in stored it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);

        ARouter.getInstance().build(ARouteConfig.getMain()).withString("tag", "tag_smart").navigation();
        // The intent is picked by MainActivity's class name rather than taken as simply the next
        // one started.
        Activity main = Host.start(Host.started(MainActivity.class.getName()));
        TabLayoutView tabs = main.findViewById(R.id.tabLayout);
        // Tab 2's point turns visible once its data loads, while tab 3's stays gone.
        assertTrue(Host.idleUntil(() -> point(tabs, 2) == View.VISIBLE, 5000));
        assertEquals(View.GONE, point(tabs, 3));
        assertTrue(shown(main, "tag_smart") instanceof MsgFragment);
        // Location was granted up front, so the screen is expected to have started
        // LocactionService by now.
        assertEquals(LocactionService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        // Only a first back press is sent, so the toast appears and the screen stays open waiting
        // for a second one.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(Host.idleUntil(() -> "再按一次退出".equals(ShadowToast.getTextOfLatestToast()), 2000));
        assertFalse(main.isFinishing());
    }

    @Test
    public void uriTagDeniedLocationAndStartPromotions() throws Exception {
        Backend.signUp("13800000013", "小红", false);
        // The server is given this test's promotion setting, including the image URL that the
        // GiftDialog is expected to come from.
        backend.Server.testStartChart("1", "0", "http://localhost/gift.png");
        // The tag arrives in the URI query rather than as an extra, yet selects the my tab the
        // same way.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setData(Uri.parse("calretix://main?tag=tag_my"));
        Activity main = Host.start(intent);
        assertTrue(shown(main, "tag_my") instanceof MyFragment);
        assertTrue(Host.idleUntil(() -> dialog(main, GiftDialog.class), 5000));

        Fragment ask = manager(main).findFragmentByTag("RxPermissions");
        // Request code 1 and two PERMISSION_DENIED entries, one per LOCATION entry, are delivered
        // straight to the permissions fragment.
        ask.onRequestPermissionsResult(1, LOCATION, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(Host.idleUntil(() -> "请开启定位权限后重试".equals(ShadowToast.getTextOfLatestToast()), 2000));
        // With location denied, no service start is queued.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        backend.Server.testStartChart("1", "1", "");
        // A plain intent with no tag lands on tag_home, the tab read below.
        Activity again = Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertEquals("杭州市", ((TextView) shown(again, "tag_home").getView().findViewById(R.id.tv_city)).getText().toString());
        assertTrue(Host.idleUntil(() -> dialog(again, AuthDialog.class), 5000));
        // Under the new server values the auth dialog appears and the gift dialog does not.
        assertFalse(dialog(again, GiftDialog.class));
    }

    private static FragmentManager manager(Activity a) {
        return ((MainActivity) a).getSupportFragmentManager();
    }

    private static int point(TabLayoutView tabs, int index) {
        return tabs.getTabViewByIndex(index).findViewById(R.id.v_tab_point).getVisibility();
    }

    private static Fragment shown(Activity main, String tag) {
        Fragment f = manager(main).findFragmentByTag(tag);
        // A fragment that exists but is hidden counts as not shown, so tab checks fail unless that
        // tab is on screen.
        return f != null && f.isVisible() ? f : null;
    }

    private static boolean dialog(Activity a, Class<?> type) {
        // True if any fragment in main's manager is of the given class; dialogs are checked here
        // as fragments.
        for (Fragment f : manager(a).getFragments()) {
            if (type.isInstance(f)) {
                return true;
            }
        }
        return false;
    }

}
