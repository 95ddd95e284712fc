/*
 * Covers the two BagFragment pages of the wallet screen. One test builds 21 diamond payment
 * records and checks that the list first shows a page of 20. It then checks that a load-more
 * failing on a lost network is retried until the 21st row arrives. The other test checks each
 * page's balance label and amount, and which screen its tv_b button opens.
 */
package com.calretix.social.ui.activity.bag;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.api.Api;
import com.calretix.social.entity.WechatData;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.Withdrawal.WithdrawalActivity;
import com.calretix.social.ui.activity.recharge.RechargeActivity;
import com.calretix.social.ui.fragment.bag.BagFragment;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BagActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** The page of the given type (0 diamonds, 1 points). */
    private static View page(FragmentActivity bag, int type) {
        for (Fragment f : bag.getSupportFragmentManager().getFragments()) {
            // Returns the first BagFragment whose type argument matches, or null when that page
            // has not been created yet, which is why the test moves the pager before asking for
            // page 1.
            if (f instanceof BagFragment && f.getArguments().getInt("type") == type) {
                return f.getView();
            }
        }
        return null;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void aFailedLoadMoreOfTheDiamondRecordIsAskedAgain() throws Exception {
        List<String> unlocked = new ArrayList<>();
        // i runs from 10 to 30, giving 21 numbers from 13800000310 to 13800000330; each sign-in
        // only creates an account whose id is paid later.
        for (int i = 10; i < 31; i++) {
            Backend.codeLogin("138000003" + i);
            unlocked.add(UserUtils.getUser().getUser_id());
        }
        // Signing up last makes this the account whose diamonds pay and whose records are listed.
        Backend.signUp("13800000331", "小明", true);
        // 21 × 200 = 4200 diamonds, one 200 share for each of the 21 payments below.
        backend.Server.testCreditDiamonds("13800000331", 21 * 200);
        for (String id : unlocked) {
            Backend.call(Api::diamondPay, WechatData.class, "originUserId", id); // one record row each
        }
        ARouter.getInstance().build(ARouteConfig.getMyBag()).navigation();
        FragmentActivity bag = (FragmentActivity) Host.start(Host.nextStarted(3000));
        RecyclerView list = page(bag, 0).findViewById(R.id.rv_list);
        // 20 rows before the load-more shows that the first page stops short of all 21 records.
        assertTrue(Host.idleUntil(() -> list.getAdapter().getItemCount() == 20, 5000));

        Host.loadMoreAfterALostNetwork(list);
        // The 21st row appears only if the failed page request is made again.
        assertTrue(Host.idleUntil(() -> list.getAdapter().getItemCount() == 21, 5000));
    }

    @Test
    public void tabsShowBothBalancesAndOpenRechargeOrWithdrawal() throws Exception {
        Backend.signUp("13800000001", "小明", true);
        backend.Server.testCreditPoints("13800000001", 300);
        ARouter.getInstance().build(ARouteConfig.getMyBag()).navigation();
        FragmentActivity bag = (FragmentActivity) Host.start(Host.nextStarted(3000));
        Host.idleUntil(() -> false, 1000);

        View diamonds = page(bag, 0);
        assertEquals("钻石余额", text(diamonds, R.id.tv_type));
        assertEquals("0", text(diamonds, R.id.tv_num));
        // With no diamond records yet, the empty view stays visible beside the 0 balance.
        assertEquals(View.VISIBLE, diamonds.findViewById(R.id.empty_order).getVisibility());
        diamonds.findViewById(R.id.tv_b).performClick();
        assertEquals(RechargeActivity.class.getName(), Host.nextStarted(2000).getComponent().getClassName());

        ((ViewPager) bag.findViewById(R.id.vp_home)).setCurrentItem(1);
        // The timed idle lets page 1's fragment be created and its balance request finish before
        // it is read.
        Host.idleUntil(() -> false, 1000);
        View points = page(bag, 1);
        assertEquals("现金余额", text(points, R.id.tv_type));
        assertEquals("300.0", text(points, R.id.tv_num));
        points.findViewById(R.id.tv_b).performClick();
        assertEquals(WithdrawalActivity.class.getName(), Host.nextStarted(2000).getComponent().getClassName());
    }
}
