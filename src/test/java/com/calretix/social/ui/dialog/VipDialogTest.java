/*
 * Exercises the membership sheet that opens for a male non-member on the ARouteConfig.getMyFoot
 * route, against the test Backend. The helper alipay presses pay, checks the order intent's data,
 * starts the payment activity from it, waits for it to finish and then compares the latest toast.
 * The test runs three payments in order on the same sheet: a cancelled one that keeps the sheet, a
 * WeChat attempt, and a paid one that removes the sheet. tearDown clears PayTask's test result
 * before stopping the Backend.
 */
package com.calretix.social.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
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

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VipDialogTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
    }

    @After
    public void tearDown() {
        PayTask.setTestResult(null);
        Backend.stop();
    }

    private void alipay(Dialog sheet, String memo) throws Exception {
        sheet.findViewById(R.id.tv_pay).performClick();
        Intent order = Host.nextStarted(5000);
        // The order extra must contain the encoded total_amount text for 68, matched as it appears
        // in the extra.
        assertTrue(order.getStringExtra("data").contains("total_amount%22%3A%2268"));
        Activity ali = Host.start(order);
        Host.idleUntil(ali::isFinishing, 3000);
        // An always-false condition just idles for the whole 100 ms, so the payment result's toast
        // is posted before it is read.
        Host.idleUntil(() -> false, 100);
        assertEquals(memo, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sheetOrdersVipAndClosesOnlyWhenPaid() throws Exception {
        Backend.signUp("13800000001", "小明", true);
        // 男性非会员打开"谁看过我"即弹出开通会员
        ARouter.getInstance().build(ARouteConfig.getMyFoot()).navigation();
        FragmentActivity foot = (FragmentActivity) Host.start(Host.nextStarted(3000));
        // Idles a full second so the sheet is added before it is looked up by its "VipDialog" tag.
        Host.idleUntil(() -> false, 1000);
        VipDialog vip = (VipDialog) foot.getSupportFragmentManager().findFragmentByTag("VipDialog");
        Dialog sheet = vip.getDialog();
        // Three membership types are offered in the sheet's list.
        assertEquals(3, ((RecyclerView) sheet.findViewById(R.id.rv_type)).getAdapter().getItemCount());

        alipay(sheet, "用户取消支付");
        // A cancelled payment leaves the sheet attached.
        assertTrue(vip.isAdded());

        sheet.findViewById(R.id.ll_wechat).performClick();
        // The short idle lets the payment-method selection apply before pay is pressed.
        Host.idleUntil(() -> false, 100);
        sheet.findViewById(R.id.tv_pay).performClick();
        // With WeChat chosen and not installed, paying only shows this toast.
        Host.idleUntil(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        sheet.findViewById(R.id.ll_ali).performClick();
        Host.idleUntil(() -> false, 100);
        // With this result set, the next Alipay payment reports success and the sheet is expected
        // to close.
        PayTask.setTestResult(Map.of("resultStatus", "9000", "memo", "支付成功"));
        alipay(sheet, "支付成功");
        assertTrue(!vip.isAdded());
    }
}
