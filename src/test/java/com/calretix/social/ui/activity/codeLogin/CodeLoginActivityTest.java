/*
 * Walks the SMS code sign-in screen through its checks in order: a short phone number, the
 * unticked agreement, a short code, then sending a code and its countdown. Next comes a wrong code
 * that the server refuses. Finally the real code from Backend signs a new account in and hands
 * over to the sex selection step.
 */
package com.calretix.social.ui.activity.codeLogin;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calretix.social.R;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.PerfectSex.PerfectSexActivity;
import com.calretix.social.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CodeLoginActivityTest {

    /**
     * Set by the test before the type and click helpers are used; both read their views from it.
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
    public void checksTheInputThenSignsInANewAccountToTheProfileSteps() throws Exception {
        String mobile = "13800000021";
        login = Host.start(new Intent(RuntimeEnvironment.getApplication(), CodeLoginActivity.class));
        type(R.id.et_phone, "1380000");
        assertEquals("请输入正确的手机号", click(R.id.tv_code));
        assertEquals("请阅读并同意 《服务协议》和 《隐私政策》", click(R.id.v_next));
        click(R.id.ll_check);
        // Once ll_check ticks the agreement, the phone number is checked next, so the same short
        // number now fails here.
        assertEquals("请输入正确的手机号", click(R.id.v_next));
        type(R.id.et_phone, mobile);
        type(R.id.et_code, "123");
        assertEquals("请输入正确的验证码", click(R.id.v_next));

        TextView code = login.findViewById(R.id.tv_code);
        click(R.id.tv_code);
        Host.idleUntil(() -> !code.isEnabled(), 5000);
        // The countdown text is one or more digits followed by S, and the button stays disabled
        // while it runs.
        assertTrue(code.getText().toString().matches("\\d+S"));

        type(R.id.et_code, "abcd");
        click(R.id.v_next);
        assertTrue(Host.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(UserUtils.isLogin());

        // The code comes from Backend for this mobile, after the earlier tap on tv_code asked for
        // one.
        type(R.id.et_code, Backend.smsCode(mobile));
        click(R.id.v_next);
        assertEquals(PerfectSexActivity.class.getName(), Host.nextStarted(5000).getComponent().getClassName());
        assertTrue(UserUtils.isLogin());
        assertTrue(login.isFinishing());
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** Taps a view as a user would (one tap per looper turn) and returns the latest toast. */
    private String click(int id) throws Exception {
        login.findViewById(id).performClick();
        Host.idleUntil(() -> true, 0);
        return ShadowToast.getTextOfLatestToast();
    }
}
