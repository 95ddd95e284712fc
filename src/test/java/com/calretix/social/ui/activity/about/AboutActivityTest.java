/*
 * Opens the About screen through the router and checks that the version text matches the installed
 * package's versionName. It then taps each of the three rows and expects each tap to start
 * WebActivity with its own title.
 */
package com.calretix.social.ui.activity.about;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.web.WebActivity;
import com.move.commen.ARouteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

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
    public void showsTheVersionAndOpensTheThreePages() throws Exception {
        Backend.signUp("13900000041", "小明", true);
        ARouter.getInstance().build(ARouteConfig.getAbout()).navigation();
        Activity about = Host.start(Host.nextStarted(3000));
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("Version " + version, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        // rows and titles are parallel arrays; entry i of one must match entry i of the other.
        int[] rows = {R.id.rl_url, R.id.rl_xy, R.id.rl_private};
        String[] titles = {"公司官网", "用户协议", "隐私协议"};
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            // The condition already holds, so this only turns the looper enough for the click's
            // work to run before the started intent is read.
            Host.idleUntil(() -> true, 100);
            Intent web = Host.nextStarted(2000);
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(titles[i], web.getStringExtra("title"));
        }
    }
}
