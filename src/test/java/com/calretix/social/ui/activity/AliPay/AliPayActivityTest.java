/*
 * Pays for a diamond recharge through the Alipay screen, with PayTask's answer preset to a paid
 * result. It then checks three things: the payment toast shows, the recharge screen closes, and
 * the server still reports no diamonds and no VIP for the account. Without a server-side payment
 * callback, the client's success alone grants nothing.
 */
package com.calretix.social.ui.activity.AliPay;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.calretix.social.R;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.UserOther;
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

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AliPayActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
    }

    @After
    public void tearDown() {
        // Clears the preset PayTask answer so that later tests do not receive it.
        PayTask.setTestResult(null);
        Backend.stop();
    }

    @Test
    public void paidAnswerClosesTheRechargeButTheServerGrantsNothing() throws Exception {
        Backend.signUp("13800000001", "小明", true);
        ARouter.getInstance().build(ARouteConfig.getDiamondRechange()).navigation();
        Activity recharge = Host.start(Host.nextStarted(3000));
        // The condition is never true, so this simply runs the main looper for one second while
        // the recharge screen loads.
        Host.idleUntil(() -> false, 1000);

        // PayTask will return this map instead of calling Alipay.
        PayTask.setTestResult(Map.of("resultStatus", "9000", "memo", "支付成功"));
        recharge.findViewById(R.id.tv_pay).performClick();
        Activity ali = Host.start(Host.nextStarted(5000));
        // Waits for the Alipay screen to finish itself after handling the preset answer.
        Host.idleUntil(ali::isFinishing, 3000);
        // A short extra run lets the toast and the closing of the recharge screen be processed.
        Host.idleUntil(() -> false, 100);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(recharge.isFinishing());

        // 没有支付方的服务器回调，服务器不给钻石也不给会员
        UserOther[] me = new UserOther[1];
        // The params are null; only the signed-in session identifies the account being asked
        // about.
        Api.getUserOtherMsg(RuntimeEnvironment.getApplication(), null, new ApiCallback<UserOther>() {
            @Override
            public void onSuccess(UserOther data, HttpEntity<UserOther> entity) {
                me[0] = data;
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        Host.idleUntil(() -> me[0] != null, 5000);
        assertEquals("0", me[0].getDiamond_count());
        assertEquals("0", me[0].getVip_flag());
    }
}
