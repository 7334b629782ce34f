/*
 * Loads the link of an ad passed under the URL extra in a WebView and shows the ad's title in the
 * title bar.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.webkit.WebView;

import butterknife.InjectView;

import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.TagAdsData;
import com.melneren.pai_my.ui.view.TitleBar;

public class WebActivity extends BaseActivity {

    @InjectView(R.id.webview)
    WebView mWebview;
    @InjectView(R.id.title_bar)
    TitleBar mTitleBar;
    TagAdsData.Ads webData;

    @Override
    protected void initLayout() {
        layoutId = R.layout.activity_web;
    }

    @Override
    protected void initView() {
        // The client is set before loadUrl so that WebActivityClient also handles the first page
        // load.
        mWebview.setWebViewClient(new WebActivityClient(this));
        Intent intent = getIntent();
        if (intent != null) {
            webData = (TagAdsData.Ads) intent.getSerializableExtra("URL");
        }
        // A missing intent or a missing URL extra leaves webData null, and the page closes.
        if (webData == null) {
            finish();
        } else {
            mTitleBar.getCenterView().setText(webData.getTitle());
            mWebview.loadUrl(webData.getLink());
        }
    }
}
