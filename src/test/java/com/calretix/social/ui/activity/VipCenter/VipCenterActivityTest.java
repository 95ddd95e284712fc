/*
 * Drives the VIP purchase screen against the local Backend, which is started for each test and
 * stopped in tearDown. The first test checks the header and price, cancels an Alipay order and
 * tries WeChat where it is not installed. It then asks the API whether the account became VIP. The
 * second test stops the backend so no products load and opening is refused. The pay helper expects
 * the screen to be idle with products already shown.
 */
package com.calretix.social.ui.activity.VipCenter;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.UserOther;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.AliPay.AliPayActivity;
import com.move.commen.ARouteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private Activity openVipCenter() throws Exception {
        ARouter.getInstance().build(ARouteConfig.getVipCenter()).navigation();
        Activity vip = Host.start(Host.nextStarted(3000));
        // The condition never holds, so this only lets the screen run for up to a second, long
        // enough for its profile and product requests to land.
        Host.idleUntil(() -> false, 1000);
        return vip;
    }

    /** ll_open, then the pay sheet's channel (tv_ali / tv_wechat) and its tv_pay. */
    private void pay(Activity vip, int channel) throws Exception {
        vip.findViewById(R.id.ll_open).performClick();
        Host.idleUntil(() -> false, 300);
        // The pay sheet is found by its fragment tag and is null when ll_open refused, so pay must
        // only follow a successful product load.
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) vip).getSupportFragmentManager().findFragmentByTag("base_bottom_dialog");
        sheet.getDialog().findViewById(channel).performClick();
        sheet.getDialog().findViewById(R.id.tv_pay).performClick();
    }

    @Test
    public void alipayCancelledAndWechatMissingLeaveTheUserWithoutVip() throws Exception {
        Backend.signUp("13800000001", "小明", true);
        Activity vip = openVipCenter();
        assertEquals("小明", ((TextView) vip.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("开通会员享更多权益", ((TextView) vip.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("68.0", ((TextView) vip.findViewById(R.id.tv_total)).getText().toString());

        pay(vip, R.id.tv_ali);
        Intent order = Host.nextStarted(5000);
        assertEquals(AliPayActivity.class.getName(), order.getComponent().getClassName());
        // The order string is percent-encoded, so this matches total_amount":"68 inside it, tying
        // the Alipay order to the 68.0 price shown above.
        assertTrue(order.getStringExtra("data").contains("total_amount%22%3A%2268"));
        Activity ali = Host.start(order);
        // First wait for the Alipay screen to finish itself, then idle briefly so the cancellation
        // toast has been posted before it is read.
        Host.idleUntil(ali::isFinishing, 3000);
        Host.idleUntil(() -> false, 100);
        assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(vip.isFinishing());

        pay(vip, R.id.tv_wechat);
        Host.idleUntil(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // A zero wait that returns null shows that the WeChat attempt opened no further screen.
        assertNull(Host.nextStarted(0));

        // A single-element array lets the anonymous callback hand its result back to the polling
        // lambda on the test thread.
        UserOther[] me = new UserOther[1];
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
        assertEquals("0", me[0].getVip_flag());
    }

    @Test
    public void noProductsLoadedRefusesToOpen() throws Exception {
        Backend.signUp("13800000001", "小明", true);
        // Stopping after sign-up means the screen's own requests in openVipCenter run with no
        // backend, so no product type is loaded.
        Backend.stop();
        Activity vip = openVipCenter();
        vip.findViewById(R.id.ll_open).performClick();
        Host.idleUntil(() -> false, 100);
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        assertNull(((FragmentActivity) vip).getSupportFragmentManager().findFragmentByTag("base_bottom_dialog"));
    }
}
