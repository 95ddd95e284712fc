/*
 * Shows the page at url in a WebView and sends the back key through the WebView's page history
 * before closing the screen. The url field is filled from the "url" extra and must already be set
 * when initView runs.
 */
package com.calretix.social.ui.activity.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calretix.social.R;
import com.calretix.social.ui.mvp.MVPBaseActivity;

/**
 * 网页：协议、说明等页面，标题和地址由路由参数带入
 */
public class WebActivity extends MVPBaseActivity<WebContract.View, WebPresenter> implements WebContract.View {

    @Autowired
    String title;
    @Autowired
    String url;

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitleLight();
        webView = view.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages visited in the WebView; only when there is no earlier page does
        // the screen close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
