/*
 * Shows one web page in a full-screen WebView built in code, with the back key's behaviour set by
 * the starting intent.
 */
package com.talvevan.publiclib;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 显示网页(extra "url")；extra "canGoBack"为true时返回键先回退网页
 */
public class Html5Activity extends Activity {
    private WebView webView;
    private boolean canGoBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        canGoBack = getIntent().getBooleanExtra("canGoBack", false);
        webView = new WebView(this);
        // Without a WebViewClient, links would open in an outside browser; the default client
        // keeps them in this view, which is what lets goBack walk the history.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (canGoBack && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
