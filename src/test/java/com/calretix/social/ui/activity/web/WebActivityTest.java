/*
 * Opens the agreement screen by route and follows its second link into the web screen. The test
 * checks that the web screen shows the privacy title and that its WebView was asked to load the
 * privacy page, which Robolectric's WebView records instead of fetching. No account is signed up,
 * so the pages open without a login.
 */
package com.calretix.social.ui.activity.web;

import android.app.Activity;
import android.webkit.WebView;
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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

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
    public void agreementLinkOpensTheTitledPage() throws Exception {
        ARouter.getInstance().build(ARouteConfig.getAgreement()).navigation();
        Activity agreement = Host.start(Host.nextStarted(2000));
        // tv_agreement2 starts the web screen with the privacy title and page.
        agreement.findViewById(R.id.tv_agreement2).performClick();

        Activity web = Host.start(Host.nextStarted(2000));
        assertEquals("隐私协议", ((TextView) web.findViewById(R.id.tv_title_bar_title)).getText().toString());
        WebView page = web.findViewById(R.id.web_view);
        // Robolectric's WebView records the last URL passed to it without loading anything.
        assertEquals("http://www.socialapp.example/agreement/privacy.html", shadowOf(page).getLastLoadedUrl());
    }
}
