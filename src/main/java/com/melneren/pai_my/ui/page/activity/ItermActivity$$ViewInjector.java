/*
 * Binds the required webview into ItermActivity's mWebView, failing with the quoted description if
 * it is missing or not a WebView, and reset nulls the field again.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.melneren.pai_my.R;

public class ItermActivity$$ViewInjector<T extends ItermActivity> implements Injector<T>{

    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    }

    @Override
    public void reset(T target) {
        target.mWebView = null;
    }
}
