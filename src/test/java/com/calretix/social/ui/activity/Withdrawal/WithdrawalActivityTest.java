/*
 * Exercises cash withdrawal to an Alipay account on top of the local Backend. The first test
 * credits 275 points and reaches the withdrawal screen from the wallet's points page. It binds an
 * account, withdraws the suggested amount and checks that the screen, the wallet page and its
 * record list reload. The second test checks the refusals for no account, bad amounts and a short
 * balance. Every helper acts, idles for a fixed time, then reads views or the latest toast, and
 * bottom sheets are found by the base_bottom_dialog tag.
 */
package com.calretix.social.ui.activity.Withdrawal;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static Activity open(android.net.Uri route) throws Exception {
        ARouter.getInstance().build(route).navigation();
        Activity screen = Host.start(Host.nextStarted(3000));
        Host.idleUntil(() -> false, 1000);
        return screen;
    }

    private static Dialog dialog(Activity screen) throws Exception {
        Host.idleUntil(() -> false, 300);
        // Both the bind sheet and the tip sheet are reached through this helper, so it returns
        // whichever sheet is attached after the 300 ms idle.
        return ((DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("base_bottom_dialog")).getDialog();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Enters an amount, taps tv_confirm and returns the toast it gave, or null. */
    private static String confirm(Activity w, String amount) throws Exception {
        // Clearing first means a null result really says this tap raised no toast, rather than
        // echoing an older one.
        ShadowToast.reset();
        ((EditText) w.findViewById(R.id.et_money)).setText(amount);
        w.findViewById(R.id.tv_confirm).performClick();
        Host.idleUntil(() -> false, 100);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void bind(Activity w, String name, String account) throws Exception {
        w.findViewById(R.id.rl_ali).performClick();
        Dialog ali = dialog(w);
        ((EditText) ali.findViewById(R.id.et_name)).setText(name);
        ((EditText) ali.findViewById(R.id.et_account)).setText(account);
        ali.findViewById(R.id.tv_confirm).performClick();
        // Gives the bind request time to round-trip before callers read tv_name, tv_ali and
        // tv_bind.
        Host.idleUntil(() -> false, 1500);
    }

    /** Confirms the TxTipDialog and returns the toast that follows. */
    private static String send(Activity w) throws Exception {
        dialog(w).findViewById(R.id.tv_confirm).performClick();
        Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void allPointsGoToTheBoundAlipayAndTheWalletReloads() throws Exception {
        Backend.signUp("13800000001", "小红", false);
        backend.Server.testCreditPoints("13800000001", 275);
        Backend.codeLogin("13800000001");
        // Drains every intent queued so far; each call waits up to 500 ms, so the loop ends after
        // half a second passes with nothing new.
        while (Host.nextStarted(500) != null) {
            // the main screen the sign-in opened is not part of the test
        }
        FragmentActivity bag = (FragmentActivity) open(ARouteConfig.getMyBag());
        ((ViewPager) bag.findViewById(R.id.vp_home)).setCurrentItem(1);
        Host.idleUntil(() -> false, 1000);
        View points = null;
        for (Fragment f : bag.getSupportFragmentManager().getFragments()) {
            // Page type 1 is the points page; the null check skips fragments in the manager that
            // have no arguments.
            if (f.getArguments() != null && f.getArguments().getInt("type") == 1) points = f.getView();
        }
        points.findViewById(R.id.tv_b).performClick();
        Activity w = Host.start(Host.nextStarted(2000));
        Host.idleUntil(() -> false, 1000);
        View v = w.getWindow().getDecorView();
        assertEquals("￥275.0", text(v, R.id.tv_total));
        assertEquals("绑定", text(v, R.id.tv_bind));

        w.findViewById(R.id.rl_ali).performClick();
        // Confirming the empty sheet must be refused with the name prompt before the cancel and
        // the real bind below.
        dialog(w).findViewById(R.id.tv_confirm).performClick();
        Host.idleUntil(() -> false, 100);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        dialog(w).findViewById(R.id.tv_cancel).performClick();
        bind(w, "张三", "zs@example.com");
        assertEquals("姓名：张三", text(v, R.id.tv_name));
        assertEquals("支付宝账号：zs@example.com", text(v, R.id.tv_ali));
        assertEquals("修改", text(v, R.id.tv_bind));

        w.findViewById(R.id.tv_all).performClick();
        Host.idleUntil(() -> false, 50);
        // With a 275 balance, tv_all fills 250 rather than the whole amount, and that 250 is what
        // gets withdrawn.
        assertEquals("250", ((EditText) w.findViewById(R.id.et_money)).getText().toString());
        assertNull(confirm(w, "250"));
        assertEquals("提现金额将转入支付宝账号\nzs@example.com", text(dialog(w).getWindow().getDecorView(), R.id.tv_tip));
        assertEquals("提现申请提交成功", send(w));
        Host.idleUntil(() -> false, 1000);
        // 275 − 250 leaves 25, shown both on this screen and on the points page the test still
        // holds.
        assertEquals("￥25.0", text(v, R.id.tv_total));
        assertEquals("25.0", text(points, R.id.tv_num));
        RecyclerView list = points.findViewById(R.id.rv_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("提现", text(list.getChildAt(0), R.id.tv_type));
        assertEquals("-250.0", text(list.getChildAt(0), R.id.tv_money));
    }

    @Test
    public void badAmountsUnboundAccountAndShortBalanceAreRefused() throws Exception {
        Backend.signUp("13800000001", "小红", false);
        Activity w = open(ARouteConfig.getWithdrawal());
        assertEquals("请绑定支付宝账号", confirm(w, "100"));
        bind(w, "张三", "zs@example.com");
        // An empty string and 120 are both rejected locally, while 100 passes and is refused only
        // by the server as a short balance, since this account was never credited.
        assertEquals("请输入正确的提现金额", confirm(w, ""));
        assertEquals("请输入正确的提现金额", confirm(w, "120"));
        assertNull(confirm(w, "100"));
        assertEquals("余额不足", send(w));

        Backend.stop();
        // With the backend stopped, a new screen cannot load the binding made above, so it asks
        // for one again.
        assertEquals("请绑定支付宝账号", confirm(open(ARouteConfig.getWithdrawal()), "100"));
    }
}
