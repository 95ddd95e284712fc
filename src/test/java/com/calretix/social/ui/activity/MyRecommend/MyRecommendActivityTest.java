/*
 * Robolectric test of the list of the user's own posts. Two verified women post through
 * Api.sendDynamic, the second opens the screen, and the test checks that only her two posts
 * appear, newest first, with the banner hidden. Each post is then deleted through the row's more
 * menu, a popup and a CommDialog in a child fragment manager, until the empty text shows.
 * Callbacks count answers in a field, so await can wait for the next one.
 */
package com.calretix.social.ui.activity.MyRecommend;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.DynamicImg;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.dialog.CommDialog;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyRecommendActivityTest {
    /**
     * Counts successful API answers; await compares it with its value from before the call.
     */
    private int answers;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void showsOnlyMyPostsWithoutBannerAndDeletesFromTheMenu() throws Exception {
        verifiedWoman("13709000201", "小丽");
        post("别人的");
        // Logging out before the second sign-up leaves the first post under the first account.
        UserUtils.Logout();
        verifiedWoman("13709000202", "小美");
        post("第一条");
        post("第二条");

        ARouter.getInstance().build(ARouteConfig.getMyRecommend()).navigation();
        FragmentActivity my = (FragmentActivity) Host.start(Host.nextStarted(2000));
        RecyclerView list = my.findViewById(R.id.rv_list);
        // Only two rows are expected though three posts exist, and the newest post comes first.
        Host.idleUntil(() -> list.getChildCount() == 2, 5000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("第二条", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, my.findViewById(R.id.v_banner).getVisibility());

        // left is how many posts should remain after each deletion: 1, then 0.
        for (int left = 1; left >= 0; left--) {
            list.getChildAt(0).findViewById(R.id.iv_more).performClick();
            // The delete entry lives in the latest popup window shown on the application.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.tv_del).performClick();
            // confirm is polled because the CommDialog sits in a child fragment manager and its
            // view appears only once shown.
            Host.idleUntil(() -> confirm(my) != null, 2000);
            confirm(my).findViewById(R.id.tv_confirm).performClick();
            // rows copies left into a local the lambda can capture, since left itself changes each
            // pass.
            int rows = left;
            assertTrue(Host.idleUntil(() -> list.getAdapter().getItemCount() == rows, 5000));
            Host.idleUntil(() -> true, 50);
        }
        assertEquals("还没有发布动态", ((TextView) my.findViewById(R.id.tv_empty)).getText().toString());
    }

    /**
     * Searches the child fragments of each top-level fragment for a CommDialog with a view; a
     * dialog shown by the activity directly would not be found.
     */
    private View confirm(FragmentActivity my) {
        for (androidx.fragment.app.Fragment f : my.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof CommDialog && c.getView() != null) {
                    return c.getView();
                }
            }
        }
        return null;
    }

    private void verifiedWoman(String mobile, String name) throws Exception {
        Backend.signUp(mobile, name, false);
        // Backend.verify follows signUp, so the new account is verified before it posts.
        Backend.verify();
    }

    private void post(String content) throws Exception {
        DynamicImg img = new DynamicImg();
        img.setType("1");
        img.setOriginUrl("http://localhost/a.jpg");
        img.setThumbnailUrl(img.getOriginUrl());
        ArrayList<DynamicImg> imgs = new ArrayList<>();
        imgs.add(img);
        ArrayList<String> labels = new ArrayList<>();
        labels.add("日常");
        HashMap<String, Object> p = new HashMap<>();
        p.put("dynamicLabels", labels);
        p.put("content", content);
        p.put("imageUrls", imgs);
        // answer() throws on failure, so a refused post fails the test.
        Api.sendDynamic(RuntimeEnvironment.getApplication(), p, answer());
        await();
    }

    private <T> ApiCallback<T> answer() {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T data, HttpEntity<T> entity) {
                answers++;
            }

            @Override
            public void onFail(int code, String msg) {
                throw new AssertionError(code + " " + msg);
            }
        };
    }

    private void await() throws Exception {
        int before = answers;
        // Fails unless a new answer arrives within 5000 ms.
        assertTrue(Host.idleUntil(() -> answers > before, 5000));
    }
}
