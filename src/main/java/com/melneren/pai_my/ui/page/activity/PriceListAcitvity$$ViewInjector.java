/*
 * Binds PriceListAcitvity's title bar and list view to their layout ids and fails if either is
 * missing from the source. reset sets both fields back to null.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.melneren.pai_my.R;

public class PriceListAcitvity$$ViewInjector<T extends PriceListAcitvity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
  }
  @Override public void reset(T target) {
    target.mTitleBar = null;
    target.mListView = null;
  }
}
