/*
 * Binds DiscoveryFragment's title bar, goods list and swipe-refresh layout to the views with
 * matching ids. For each view, inject looks it up in source, where a missing id makes
 * ButterKnife's required lookup throw, then casts it to the field's type.
 */
package com.melneren.pai_my.ui.page.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melneren.pai_my.R;

public class DiscoveryFragment$$ViewInjector<T extends DiscoveryFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipeLayout, "field 'mRefreshLayout'");
  }

  /**
   * Nulls all three fields, so the fragment holds no references to the views once they are
   * discarded.
   */
  @Override public void reset(T target) {
    target.mTitleBar = null;
    target.mListView = null;
    target.mRefreshLayout = null;
  }
}
