/*
 * Binds RatingActivity's list view to R.id.listview and fails if the layout lacks it. reset sets
 * the field back to null.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.melneren.pai_my.R;

public class RatingActivity$$ViewInjector<T extends RatingActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
  }
  @Override public void reset(T target) {
    target.mListView = null;
  }
}
