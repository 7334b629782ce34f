/*
 * Built by LocationActivity$$ViewInjector with one activity instance. doClick ignores its view, so
 * every bound view starts the city search on that activity.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that calls searchCity on LocationActivity.
 */
class LocationSearchCityClickListener extends DebouncingOnClickListener {
  final LocationActivity$$ViewInjector injector;
  final LocationActivity activity;

  LocationSearchCityClickListener(LocationActivity$$ViewInjector injector, LocationActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.searchCity();
  }
}
