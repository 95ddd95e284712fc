/*
 * Changes the signed-in user's password on the set-password screen reached by route. Confirming
 * checks the code field first and the password field second, then sends both to the server. A
 * wrong code is refused by the server. Tapping tv_code requests an SMS code and starts a
 * countdown, and the code Backend records lets the change succeed. The helpers type and click read
 * and write the setPass field, so they are used only after the screen is started.
 */
package com.calretix.social.ui.activity.setPass;

import android.app.Activity;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SetPassActivityTest {

    /**
     * Holds the started screen for type and click; it is null until the test sets it.
     */
    private Activity setPass;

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
    public void passwordChangesWithTheSmsCode() throws Exception {
        String mobile = "13800000101";
        Backend.signUp(mobile, "小郑", true);
        ARouter.getInstance().build(ARouteConfig.getSetPass()).navigation();
        setPass = Host.start(Host.nextStarted(2000));
        // The mobile number is shown with its first three and last four digits kept and the middle
        // four starred.
        assertEquals("138****0101", ((TextView) setPass.findViewById(R.id.tv_mobile)).getText().toString());

        assertEquals("请输入验证码", click(R.id.tv_confirm));
        type(R.id.et_code, "1234");
        assertEquals("请输入密码", click(R.id.tv_confirm));
        type(R.id.et_pass, "newpass1");
        // Code "1234" passes the local checks and reaches the server, which has sent no code yet,
        // so it answers with an error.
        click(R.id.tv_confirm);
        assertTrue(Host.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));

        TextView code = setPass.findViewById(R.id.tv_code);
        click(R.id.tv_code);
        Host.idleUntil(() -> !code.isEnabled(), 5000);
        // While counting down, tv_code is disabled and shows digits followed by S.
        assertTrue(code.getText().toString().matches("\\d+S"));
        // Backend.smsCode returns the code the server issued for this mobile, so the second
        // confirm succeeds.
        type(R.id.et_code, Backend.smsCode(mobile));
        click(R.id.tv_confirm);
        assertTrue(Host.idleUntil(() -> setPass.findViewById(R.id.ll_success).isShown(), 5000));
    }

    private void type(int id, String text) {
        ((EditText) setPass.findViewById(id)).setText(text);
    }

    private String click(int id) throws Exception {
        setPass.findViewById(id).performClick();
        // A zero budget lets already posted work run once, so a toast from the click is shown
        // before it is read.
        Host.idleUntil(() -> true, 0);
        return ShadowToast.getTextOfLatestToast();
    }
}
