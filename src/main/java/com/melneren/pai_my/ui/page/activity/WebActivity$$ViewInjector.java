/*
 * Binds WebActivity's web view and title bar from the layout through ButterKnife's Finder; reset
 * clears both fields.
 */
package com.melneren.pai_my.ui.page.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.melneren.pai_my.R;

public class WebActivity$$ViewInjector<T extends WebActivity 
 >
implements Injector<T>
{
@Override
public void inject(Finder finder, final T target, Object source) {
// findRequiredView fails at inject time if either id is missing from the layout.
target.mWebview = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'mWebview'"), R.id.webview, "field 'mWebview'");
target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
}

@Override
public void reset(T target) {
target.mWebview = null;
target.mTitleBar = null;
}
}
