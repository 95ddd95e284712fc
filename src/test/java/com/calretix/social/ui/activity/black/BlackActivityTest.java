/*
 * Follows one user being blocked and then unblocked, with the female recommendation list as the
 * outside check. She signs up, the session is dropped, and he signs up and sees her recommended.
 * He blocks her from the more menu on her profile, after which she is gone from that list and is
 * the single row of the blacklist screen. Removing that row brings her back. Each of these steps
 * passes through a confirmation dialog found by the CommDialog tag.
 */
package com.calretix.social.ui.activity.black;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.Home;
import com.calretix.social.entity.HomeData;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.User;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BlackActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static Activity open(android.net.Uri route) throws Exception {
        ARouter.getInstance().build(route).navigation();
        return Host.start(Host.nextStarted(3000));
    }

    private static void confirm(Activity activity) throws Exception {
        // A condition that already holds only turns the looper, so the dialog fragment is attached
        // before the lookup.
        Host.idleUntil(() -> true, 100);
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("CommDialog");
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
    }

    /** 首页推荐列表（女）里的用户 id，参数同 RecommendPresenter */
    private static List<String> recommended() throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sex", "女");
        map.put("type", 1);
        map.put("limit", 20);
        map.put("offset", 0);
        List<String> ids = new ArrayList<>();
        // done is set in both callbacks, so a failed request ends the wait with an empty list
        // instead of running the full 5 s.
        boolean[] done = {false};
        Api.nearList(RuntimeEnvironment.getApplication(), map, new ApiCallback<HomeData>() {
            @Override
            public void onSuccess(HomeData data, HttpEntity<HomeData> entity) {
                for (Home home : data.getLists()) ids.add(home.getUser_id());
                done[0] = true;
            }

            @Override
            public void onFail(int code, String msg) {
                done[0] = true;
            }
        });
        Host.idleUntil(() -> done[0], 5000);
        return ids;
    }

    @Test
    public void blockFromProfileThenRemoveFromBlackList() throws Exception {
        User her = Backend.signUp("13900000021", "小红", false);
        UserUtils.Logout(); // 否则第二次登录的等待被前一个账号满足
        Backend.signUp("13900000022", "小明", true);
        assertTrue(recommended().contains(her.getUser_id()));

        Activity profile = open(ARouteConfig.getUserCenter(her.getUser_id()));
        Host.idleUntil(() -> false, 1000);
        profile.findViewById(R.id.iv_more).performClick();
        // iv_more shows a PopupWindow rather than a dialog, so the menu is taken from the
        // application shadow's latest popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_black).performClick();
        confirm(profile);
        // The profile closing itself is taken as the sign that the block went through.
        assertTrue(Host.idleUntil(profile::isFinishing, 5000));
        assertFalse(recommended().contains(her.getUser_id()));

        Activity black = open(ARouteConfig.getBlack());
        RecyclerView list = black.findViewById(R.id.rv_list);
        // Exactly one blocked user is expected, since only she was blocked in this test.
        assertTrue(Host.idleUntil(() -> list.getAdapter().getItemCount() == 1, 5000));
        // The extra idle lets RecyclerView lay out the row, because
        // findViewHolderForAdapterPosition returns null for a position that is not bound.
        Host.idleUntil(() -> false, 200);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("小红", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());

        row.itemView.findViewById(R.id.tv_remove).performClick();
        confirm(black);
        // An empty list and her return to the recommendations together confirm that the removal
        // reached the server.
        assertTrue(Host.idleUntil(() -> list.getAdapter().getItemCount() == 0, 5000));
        assertTrue(recommended().contains(her.getUser_id()));
    }
}
