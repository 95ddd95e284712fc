/*
 * Walks from the VIP tip screen to the first purchase on VipPayActivity and cancels the payment.
 * The tip's tv_open finishes the tip and starts VipPayActivity. That screen's tv_pay opens a
 * bottom sheet, and the sheet's own tv_pay starts the order intent. The started payment activity
 * finishes itself with a cancel, and the pay screen must stay open.
 */
package com.calretix.social.ui.activity.vipPay;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VipPayActivityTest {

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
    public void tipLeadsToTheFirstPurchaseWhichStaysUnpaid() throws Exception {
        Backend.signUp("13800000001", "小明", true);
        ARouter.getInstance().build(ARouteConfig.getVipTip()).navigation();
        Activity tip = Host.start(Host.nextStarted(3000));
        tip.findViewById(R.id.tv_open).performClick();
        Intent next = Host.nextStarted(3000);
        // The tip finishes as it hands over to the pay screen.
        assertTrue(tip.isFinishing());
        assertEquals(VipPayActivity.class.getName(), next.getComponent().getClassName());

        Activity pay = Host.start(next);
        // Gives the pay screen a full second to load its packages before the sheet is opened.
        Host.idleUntil(() -> false, 1000);
        pay.findViewById(R.id.tv_pay).performClick();
        Host.idleUntil(() -> false, 300);
        // The sheet is found by its fragment tag. Its tv_pay shares the id with the activity's
        // button, so it is looked up in the sheet's dialog.
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) pay).getSupportFragmentManager().findFragmentByTag("base_bottom_dialog");
        sheet.getDialog().findViewById(R.id.tv_pay).performClick();
        Intent order = Host.nextStarted(5000);
        // 首充套餐 first1：¥1
        assertTrue(order.getStringExtra("data").contains("total_amount%22%3A%221%22"));
        Activity ali = Host.start(order);
        Host.idleUntil(ali::isFinishing, 3000);
        Host.idleUntil(() -> false, 100);
        assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
        // After the cancel toast the pay screen stays open so the purchase can be retried.
        assertFalse(pay.isFinishing());
    }
}
