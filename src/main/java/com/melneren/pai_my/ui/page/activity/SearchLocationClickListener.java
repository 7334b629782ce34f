/*
 * Click binding for SearchActivity's location control; it keeps the view injector and the
 * activity, and each click the debouncing base passes on calls onLocationClick.
 */
package com.melneren.pai_my.ui.page.activity;

/**
 * Debounced click handler forwarding every click to SearchActivity.onLocationClick.
 */
class SearchLocationClickListener extends butterknife.internal.DebouncingOnClickListener {
  final SearchActivity$$ViewInjector injector;
  final SearchActivity activity;

  SearchLocationClickListener(SearchActivity$$ViewInjector injector, SearchActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  /**
   * The clicked view is ignored, so this binding can be shared by any view that should open
   * location.
   */
  @Override public void doClick(android.view.View view) {
    activity.onLocationClick();
  }
}
