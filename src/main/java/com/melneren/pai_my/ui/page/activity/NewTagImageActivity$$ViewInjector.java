/*
 * Binds NewTagImageActivity's view pager and title bar by resource id. Both lookups are required,
 * so inject fails if the layout lacks either view. No click listeners are attached here, and reset
 * clears both fields.
 */
package com.melneren.pai_my.ui.page.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.melneren.pai_my.R;
import com.melneren.pai_my.ui.view.TitleBar;

public class NewTagImageActivity$$ViewInjector<T extends NewTagImageActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  @Override public void reset(T target) {
    target.mViewPager = null;
    target.mTitleBar = null;
  }
}
