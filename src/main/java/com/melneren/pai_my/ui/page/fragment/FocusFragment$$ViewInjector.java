/*
 * Binds FocusFragment's list and swipe-refresh layout to the views with ids listview and
 * swipeLayout, and the lookup throws if either id is absent. reset nulls both fields, so the
 * fragment drops its view references.
 */
package com.melneren.pai_my.ui.page.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melneren.pai_my.R;

public class FocusFragment$$ViewInjector<T extends FocusFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeRefreshLayout'");
  }

  @Override public void reset(T target) {
    target.mListView = null;
    target.mSwipeRefreshLayout = null;
  }
}
