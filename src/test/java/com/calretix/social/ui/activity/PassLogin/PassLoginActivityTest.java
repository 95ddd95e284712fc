/*
 * Robolectric test of password sign-in. A man signs up, sets a password on the change-password
 * screen and logs out. The login screen is then checked in order for its input rules (agreement,
 * phone number, password), for the eye toggle, for a wrong password and for a correct one that
 * opens MainActivity. click returns the latest toast, so each rule's message can be compared
 * directly.
 */
package com.calretix.social.ui.activity.PassLogin;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PassLoginActivityTest {

    /**
     * The login screen under test; type and click act on it.
     */
    private Activity login;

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
    public void checksTheInputThenSignsInWithThePassword() throws Exception {
        String mobile = "13800000031";
        Backend.signUp(mobile, "阿杰", true);
        setPassword(mobile, "secret1");
        UserUtils.Logout();

        login = Host.start(new Intent(RuntimeEnvironment.getApplication(), PassLoginActivity.class));
        // The agreement is checked first, before the empty phone number is reported.
        assertEquals("请阅读并同意 《服务协议》和 《隐私政策》", click(R.id.v_next));
        click(R.id.ll_check);
        assertEquals("请输入正确的手机号", click(R.id.v_next));
        type(R.id.et_phone, mobile);
        assertEquals("请输入密码", click(R.id.v_next));
        click(R.id.iv_eye);
        // After the eye tap the password field uses the visible-password text type.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, ((EditText) login.findViewById(R.id.et_pass)).getInputType());

        type(R.id.et_pass, "secret2");
        click(R.id.v_next);
        // The wrong password is refused by the server, so its toast is waited for rather than read
        // at once.
        assertTrue(Host.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));

        type(R.id.et_pass, "secret1");
        click(R.id.v_next);
        // The correct password starts MainActivity within 5000 ms, and the login screen finishes.
        assertEquals(MainActivity.class.getName(), Host.nextStarted(5000).getComponent().getClassName());
        assertTrue(UserUtils.isLogin());
        assertTrue(login.isFinishing());
    }

    /** Sets a password on the change-password screen, as the user would before signing out. */
    private static void setPassword(String mobile, String password) throws Exception {
        ARouter.getInstance().build(ARouteConfig.getSetPass()).navigation();
        Activity set = Host.start(Host.nextStarted(2000));
        // Requesting a code disables tv_code; that change marks the request done before Backend's
        // code is read.
        set.findViewById(R.id.tv_code).performClick();
        Host.idleUntil(() -> !set.findViewById(R.id.tv_code).isEnabled(), 5000);
        ((EditText) set.findViewById(R.id.et_code)).setText(Backend.smsCode(mobile));
        ((EditText) set.findViewById(R.id.et_pass)).setText(password);
        set.findViewById(R.id.tv_confirm).performClick();
        // ll_success showing marks that the password was saved.
        Host.idleUntil(() -> set.findViewById(R.id.ll_success).isShown(), 5000);
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * Returns the latest toast, which may come from an earlier step if this tap shows none.
     */
    private String click(int id) throws Exception {
        login.findViewById(id).performClick();
        Host.idleUntil(() -> true, 0);
        return ShadowToast.getTextOfLatestToast();
    }
}
