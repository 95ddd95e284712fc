/*
 * Covers the screen where a signed-in woman adds a WeChat contact and a QR image before the main
 * screen opens. The back press is ignored. Submitting checks the contact text first and the image
 * second, then saves both and starts MainActivity. pickImage answers the picker that iv_wechat
 * started with a real PNG file. detail then reads the account back from the server to confirm the
 * saved contact. click and pickImage use the wechat field, so they need the screen started first.
 */
package com.calretix.social.ui.activity.wechat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.User;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.main.MainActivity;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeChatActivityTest {

    /**
     * Set once the screen starts, and used by click and pickImage.
     */
    private Activity wechat;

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
    public void contactAndQrCodeAreSavedThenMainOpens() throws Exception {
        Backend.signUp("13800000071", "小美", false);
        ARouter.getInstance().build(ARouteConfig.getAddWechat()).navigation();
        wechat = Host.start(Host.nextStarted(2000));
        wechat.onBackPressed();
        // The screen keeps itself open on back, so a user cannot leave before both fields are
        // saved.
        assertFalse(wechat.isFinishing());

        assertEquals("请填写联系方式", click(R.id.v_next));
        ((EditText) wechat.findViewById(R.id.et_wechat)).setText("xiaomei_88");
        assertEquals("请添加微信二维码", click(R.id.v_next));
        click(R.id.iv_wechat);
        // Delivers the picture to the picker request that the iv_wechat click recorded.
        pickImage();
        Host.nextStarted(0);   // the picker itself
        click(R.id.v_next);

        // Saving both fields leads to MainActivity and leaves UserUtils holding code 2001.
        assertEquals(MainActivity.class.getName(), Host.nextStarted(5000).getComponent().getClassName());
        assertEquals(2001, UserUtils.getCode());
        // The contact is checked on the server's copy of the account, not only on the screen.
        assertEquals("xiaomei_88", detail().getWechat());
    }

    /** The signed-in account as the server now holds it. */
    private static User detail() throws Exception {
        User[] got = new User[1];
        HashMap<String, Object> params = new HashMap<>();
        params.put("visited", "");
        Api.getUserDetail(RuntimeEnvironment.getApplication(), params, new ApiCallback<User>() {
            @Override
            public void onSuccess(User data, HttpEntity<User> entity) {
                got[0] = data;
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        // Waits up to 5000 ms for the callback. If it never succeeds, got[0] stays null and the
        // caller's assertion fails on it.
        Host.idleUntil(() -> got[0] != null, 5000);
        return got[0];
    }

    /** Answers the picture picker with a small image file, as the system picker would. */
    private void pickImage() throws Exception {
        File png = new File(wechat.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 4 by 4 bitmap compressed to PNG makes the file a well-formed image.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult request = shadowOf(wechat).getNextStartedActivityForResult();
        shadowOf(wechat).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    private String click(int id) throws Exception {
        wechat.findViewById(id).performClick();
        // A zero budget lets posted work run once before the latest toast is returned.
        Host.idleUntil(() -> true, 0);
        return ShadowToast.getTextOfLatestToast();
    }
}
