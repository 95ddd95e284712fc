/*
 * Checks the invite screen after a sign-up. It must show a six-character code and a QR image, and
 * copying must put a link ending in that code on the clipboard with a toast. A failed share from
 * the ll_wechat row must show nothing, and saving must write the card as a JPEG under the camera
 * folder with a toast.
 */
package com.calretix.social.ui.activity.Share;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.move.commen.ARouteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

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
    public void inviteCardShowsTheCodeCopiesTheLinkAndSavesThePicture() throws Exception {
        Backend.signUp("13800000001", "小明", true);
        // Storage permissions are granted up front so saving the picture does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ARouter.getInstance().build(ARouteConfig.getShare()).navigation();
        Activity share = Host.start(Host.nextStarted(3000));
        // A never-true condition runs the full second, letting the code and QR image arrive.
        Host.idleUntil(() -> false, 1000);
        String code = ((TextView) share.findViewById(R.id.tv_code)).getText().toString();
        assertEquals(6, code.length());
        assertNotNull(((ImageView) share.findViewById(R.id.iv_qr)).getDrawable());

        share.findViewById(R.id.ll_copy).performClick();
        Host.idleUntil(() -> false, 100);
        assertEquals("链接复制成功", ShadowToast.getTextOfLatestToast());
        String link = ((ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The link must carry the shown code as its code query value.
        assertTrue(link.endsWith("?code=" + code));

        // 微信未安装：友盟替身回 onError，页面不提示
        ShadowToast.reset();
        share.findViewById(R.id.ll_wechat).performClick();
        Host.idleUntil(() -> false, 100);
        assertEquals(0, ShadowToast.shownToastCount());

        share.findViewById(R.id.ll_save).performClick();
        Host.idleUntil(() -> false, 500);
        // ToastUtils（utilcode）的提示是自定义 view
        TextView saved = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("图片已保存到相册", saved.getText().toString());
        // File.length() is 0 for a missing file, so this checks both that the picture exists and
        // that it has content.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/banta.jpg").length() > 0);
    }
}
