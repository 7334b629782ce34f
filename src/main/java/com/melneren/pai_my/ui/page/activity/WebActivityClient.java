/*
 * WebView client for the web screen. Returning false from shouldOverrideUrlLoading lets the
 * WebView load every clicked link itself.
 */
package com.melneren.pai_my.ui.page.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebActivityClient extends WebViewClient {

    final WebActivity activity;

    WebActivityClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
