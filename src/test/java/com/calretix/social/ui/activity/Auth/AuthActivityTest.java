/*
 * Drives identity verification end to end against the test Backend: a fresh user opens the auth
 * center, fails a face check, retries with a newly picked photo and passes. Host captures each
 * intent the app starts, so every screen is launched by hand with Host.start, and Host.idleUntil
 * waits, up to a millisecond limit, for a condition. A Refreshes subscriber on EventBus counts
 * UserEvent posts, which shows that only the passing attempt announces a change. server reads the
 * signed-in user's record back to check the stored auth flag after each attempt.
 */
package com.calretix.social.ui.activity.Auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.aliyunface.api.ZIMFacade;
import com.calretix.social.Event.UserEvent;
import com.calretix.social.R;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.User;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.move.commen.ARouteConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
    }

    @After
    public void tearDown() {
        // Sets the stubbed face-check response back to the failing value, so a test that ends
        // after switching it does not leave that value for the next test.
        ZIMFacade.setTestResponseCode(2006);
        Backend.stop();
    }

    @Test
    public void failedFaceCheckShowsTheResultAndARetryThenVerifies() throws Exception {
        Backend.signUp("13800000401", "小红", false);
        // Navigation only records the intent; Host.start then launches the activity from it,
        // waiting up to 2000 ms for the intent to appear.
        ARouter.getInstance().build(ARouteConfig.getAuthCenter()).navigation();
        Activity center = Host.start(Host.nextStarted(2000));
        center.findViewById(R.id.ll_auth).performClick();
        Activity auth = Host.start(Host.nextStarted(2000));
        // The pager is checked by index: page 0 holds the form and page 1 holds the result, as the
        // assertions below show.
        ViewPager pages = auth.findViewById(R.id.vp_auth);

        // 人脸核验默认不通过
        ZIMFacade.setTestResponseCode(2006);
        // Registered before the first click, so any UserEvent that either attempt posts is
        // counted.
        Refreshes refreshes = new Refreshes();
        EventBus.getDefault().register(refreshes);
        auth.findViewById(R.id.tv_auth).performClick();
        Host.idleUntil(() -> pages.getCurrentItem() == 1, 5000);
        assertEquals(1, pages.getCurrentItem());
        assertEquals("认证失败", text(auth, R.id.tv_status));
        // After a failed check, the stored flag must still be "0".
        assertEquals("0", server(auth).getAuth_flag());
        assertEquals(0, refreshes.count); // nothing told the app the user is now verified
        // On the result page, tv_back leads back to page 0 for a retry.
        auth.findViewById(R.id.tv_back).performClick();
        Host.idleUntil(() -> pages.getCurrentItem() == 0, 2000);
        assertEquals(0, pages.getCurrentItem());

        // 换一张照片再认证，这次通过
        ZIMFacade.setTestResponseCode(1000);
        Host.idleUntil(() -> true, 50);
        // Clicking the image starts a picker; the file written next is handed back as that
        // picker's RESULT_OK with the file's Uri.
        auth.findViewById(R.id.iv_img).performClick();
        File photo = new File(auth.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(auth).receiveResult(Host.nextStarted(1000), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Host.idleUntil(() -> true, 1000);
        auth.findViewById(R.id.tv_auth).performClick();
        // Waiting for the page alone is not enough, because tv_status still holds the earlier
        // failure text when page 1 comes back.
        Host.idleUntil(() -> pages.getCurrentItem() == 1 && "认证成功".equals(text(auth, R.id.tv_status)), 5000);
        assertEquals(1, pages.getCurrentItem());
        assertEquals("确定", text(auth, R.id.tv_back));
        assertEquals("3", server(auth).getAuth_flag());
        // Exactly one UserEvent across both attempts: none from the failure and one from the
        // success.
        assertEquals(1, refreshes.count);
        Host.idleUntil(() -> true, 50);
        // The same button now reads 确定 and closes the screen instead of going back a page.
        auth.findViewById(R.id.tv_back).performClick();
        assertTrue(auth.isFinishing());

        // 重新登录后已认证，认证中心不再进入认证
        Backend.codeLogin("13800000401");
        // Drains every intent that the sign-in starts; the loop ends once nothing new arrives
        // within 500 ms.
        while (Host.nextStarted(500) != null) {
            // what the sign-in started is not part of the test
        }
        Host.idleUntil(() -> true, 50);
        center.findViewById(R.id.ll_auth).performClick();
        // A verified user's click on the auth row must start no screen within 500 ms.
        assertNull(Host.nextStarted(500));
    }

    /** Counts the user refreshes the app posts. */
    public static class Refreshes {
        int count;

        @Subscribe
        public void onUser(UserEvent event) {
            count++;
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the signed-in user's own record, using an empty visited value, and waits up to 5 s for
     * the callback. onFail is left empty, so a failed call or a timeout makes this return null.
     */
    private static User server(Activity activity) throws InterruptedException {
        // A one-element array lets the anonymous callback hand its result back to this method.
        User[] user = new User[1];
        HashMap<String, Object> params = new HashMap<>();
        params.put("visited", "");
        Api.getUserDetail(activity, params, new ApiCallback<User>() {
            @Override
            public void onSuccess(User data, HttpEntity<User> entity) {
                user[0] = data;
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        Host.idleUntil(() -> user[0] != null, 5000);
        return user[0];
    }
}
