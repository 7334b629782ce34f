/*
 * Binds SearchActivity's eight views to their layout ids and gives four of them click listeners:
 * search type, cancel, submit and location. Each lookup throws when its view is missing. reset
 * clears all eight fields, while the listeners stay set.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.melneren.pai_my.R;

public class SearchActivity$$ViewInjector<T extends SearchActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.search, "field 'mChoose' and method 'chooseSearch'");
    target.mChoose = finder.castView(view, R.id.search, "field 'mChoose'");
    view.setOnClickListener(new SearchTypeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'cancel'");
    target.mCancel = finder.castView(view, R.id.cancel, "field 'mCancel'");
    view.setOnClickListener(new SearchCancelClickListener(this, target));
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'searchOp'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
    // SearchActivity.initView later calls setOnClickListener on mSubmit with SearchSubmitListener.
    // That replaces this listener, since a view keeps only one click listener.
    view.setOnClickListener(new SearchSubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.input, "field 'mInput'");
    target.mInput = finder.castView(view, R.id.input, "field 'mInput'");
    // The view with id R.id.sort is bound as mHeaderView; initView sets its click listener and
    // anchors the sort menu to it.
    view = finder.findRequiredView(source, R.id.sort, "field 'mHeaderView'");
    target.mHeaderView = finder.castView(view, R.id.sort, "field 'mHeaderView'");
    view = finder.findRequiredView(source, R.id.location, "field 'mLocation' and method 'goCity'");
    target.mLocation = finder.castView(view, R.id.location, "field 'mLocation'");
    view.setOnClickListener(new SearchLocationClickListener(this, target));
    // mFilter gets no listener here; initView hides it.
    view = finder.findRequiredView(source, R.id.feed_filter, "field 'mFilter'");
    target.mFilter = finder.castView(view, R.id.feed_filter, "field 'mFilter'");
  }
  @Override public void reset(T target) {
    target.mListView = null;
    target.mChoose = null;
    target.mCancel = null;
    target.mSubmit = null;
    target.mInput = null;
    target.mHeaderView = null;
    target.mLocation = null;
    target.mFilter = null;
  }
}
