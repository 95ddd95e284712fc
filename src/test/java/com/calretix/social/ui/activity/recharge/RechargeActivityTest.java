/*
 * Drives the recharge screen, reached through its route, against a local backend and checks what
 * the pay button does. Each test resets Host and starts Backend first, and stops Backend
 * afterwards. openRecharge navigates, starts the intent the navigation produced, and then waits so
 * the amount list can load. One test follows the preselected amount into a cancelled payment, then
 * switches to the second payment type and is refused. The other test stops the backend before the
 * screen opens, so paying is refused without starting an order.
 */
package com.calretix.social.ui.activity.recharge;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private Activity openRecharge() throws Exception {
        ARouter.getInstance().build(ARouteConfig.getDiamondRechange()).navigation();
        // Host.nextStarted waits up to 3000 ms for the intent that ARouter's navigation queued,
        // and Host.start turns it into the live activity.
        Activity recharge = Host.start(Host.nextStarted(3000));
        // The condition never holds, so the wait uses its whole second and gives the amount
        // request time to answer before anything is clicked.
        Host.idleUntil(() -> false, 1000);
        return recharge;
    }

    @Test
    public void firstAmountOrdersThroughAlipayOrWechatAndStaysUnpaid() throws Exception {
        Backend.signUp("13800000001", "小明", true);
        Activity recharge = openRecharge();
        assertEquals(3, ((RecyclerView) recharge.findViewById(R.id.rv_money)).getAdapter().getItemCount());

        recharge.findViewById(R.id.tv_pay).performClick();
        Intent order = Host.nextStarted(5000);
        // 预选的第一档 d60：¥6
        assertTrue(order.getStringExtra("data").contains("total_amount%22%3A%226%22"));
        Activity ali = Host.start(order);
        Host.idleUntil(ali::isFinishing, 3000);
        // The payment activity finishes on its own, and the extra 100 ms lets the cancel toast
        // reach the recharge screen before the toast is read.
        Host.idleUntil(() -> false, 100);
        assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
        // A cancelled payment must leave the recharge screen open so the user can pay again.
        assertFalse(recharge.isFinishing());

        ((RecyclerView) recharge.findViewById(R.id.rv_type)).findViewHolderForAdapterPosition(1).itemView.performClick();
        recharge.findViewById(R.id.tv_pay).performClick();
        // Position 1 of rv_type selects the second payment type. The screen toasts instead of
        // starting an activity, and nextStarted(0) then confirms that no intent was queued.
        Host.idleUntil(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextStarted(0));
    }

    @Test
    public void noAmountsLoadedRefusesToPay() throws Exception {
        Backend.signUp("13800000001", "小明", true);
        // Stopping the backend before the screen opens makes the amount request fail, so the list
        // stays empty.
        Backend.stop();
        Activity recharge = openRecharge();
        recharge.findViewById(R.id.tv_pay).performClick();
        Host.idleUntil(() -> false, 100);
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextStarted(0));
    }
}
