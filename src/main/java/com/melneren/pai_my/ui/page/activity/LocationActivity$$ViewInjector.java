/*
 * Binds LocationActivity's title bar, list and search view to its fields by resource id, and sends
 * clicks on the search view to a listener built from this injector and the target. Each lookup is
 * required, so all three views must exist in the inflated layout. reset clears all three fields.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.melneren.pai_my.R;
import com.melneren.pai_my.ui.view.TitleBar;

public class LocationActivity$$ViewInjector<T extends LocationActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, final Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.search_city, "field 'mSearch' and method 'searchCity'");
    target.mSearch = finder.castView(view, R.id.search_city, "field 'mSearch'");
    // The search view is stored as mSearch and is also the view that receives the click listener.
    view.setOnClickListener(
      new LocationSearchCityClickListener(
        this,
        target
      )
    );
  }

  @Override public void reset(T target) {
    target.mTitleBar = null;
    target.mListView = null;
    target.mSearch = null;
  }
}
