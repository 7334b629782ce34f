/*
 * Shows HTML text from the itermdata string resource in a WebView, loaded with an empty base URL
 * as UTF-8 and no history URL.
 */
package com.melneren.pai_my.ui.page.activity;

import android.webkit.WebView;

import butterknife.InjectView;

import com.melneren.pai_my.R;

public class ItermActivity extends BaseActivity {

    @InjectView(R.id.webview)
    WebView mWebView;
    @Override
    protected void initLayout() {
        layoutId= R.layout.act_iterm;
    }

    @Override
    protected void initView() {
        String data=getString(R.string.itermdata);
        mWebView.loadDataWithBaseURL("", data, "text/html", "utf-8", null);
    }
}
