/*
 * Checks the contact-editing screen's save rules and its result. Saving is refused with a toast
 * until both a contact id and a QR code image are given. A full save closes the screen and stores
 * the values on the server, which the test reads back as the signed-in user. save waits briefly on
 * both sides of each click.
 */
package com.calretix.social.ui.activity.EditWechat;

import android.app.Activity;
import android.content.Intent;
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
import com.move.commen.ARouteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditWeChatActivityTest {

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
    public void needsIdAndQrCodeThenSavesAndCloses() throws Exception {
        Backend.signUp("13800000501", "小红", false);
        ARouter.getInstance().build(ARouteConfig.getEditWechat()).navigation();
        Activity screen = Host.start(Host.nextStarted(2000));
        EditText wechat = screen.findViewById(R.id.et_wechat);
        // A new account starts with no contact id.
        assertEquals("", wechat.getText().toString());

        // The checks run in order: the id first, then the QR code, so the second toast appears
        // only after the id is filled in.
        save(screen);
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        wechat.setText("wx_red");
        save(screen);
        assertEquals("请添加微信二维码", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // The QR icon starts a picker; the three-byte file is returned as its result through the
        // intent that Host captured.
        screen.findViewById(R.id.iv_wechat).performClick();
        File qr = new File(screen.getCacheDir(), "qr.jpg");
        try (FileOutputStream out = new FileOutputStream(qr)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(screen).receiveResult(Host.nextStarted(1000), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qr)));
        save(screen);
        Host.idleUntil(screen::isFinishing, 5000);
        assertTrue(screen.isFinishing());

        User[] user = new User[1];
        HashMap<String, Object> params = new HashMap<>();
        params.put("visited", "");
        // Reads the own record back with an empty visited value to confirm what the save stored.
        Api.getUserDetail(screen, params, new ApiCallback<User>() {
            @Override
            public void onSuccess(User data, HttpEntity<User> entity) {
                user[0] = data;
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        Host.idleUntil(() -> user[0] != null, 5000);
        assertEquals("wx_red", user[0].getWechat());
        assertEquals("1", user[0].getWechat_flag());
    }

    /**
     * The wait before the click lets earlier results land, and the wait after it lets the toast or
     * request that the click starts happen before the caller checks.
     */
    private static void save(Activity screen) throws InterruptedException {
        Host.idleUntil(() -> true, 50);
        screen.findViewById(R.id.tv_save).performClick();
        Host.idleUntil(() -> true, 50);
    }
}
