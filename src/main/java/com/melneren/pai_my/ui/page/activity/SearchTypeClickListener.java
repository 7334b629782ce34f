/*
 * Click binding for SearchActivity's type control; it holds the injector and the activity and
 * forwards each debounced click.
 */
package com.melneren.pai_my.ui.page.activity;

/**
 * Debounced click handler forwarding every click to SearchActivity.onTypeClick.
 */
class SearchTypeClickListener extends butterknife.internal.DebouncingOnClickListener {
  final SearchActivity$$ViewInjector injector;
  final SearchActivity activity;

  SearchTypeClickListener(SearchActivity$$ViewInjector injector, SearchActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  /**
   * The view argument is unused, so the same action runs whichever view is bound.
   */
  @Override public void doClick(android.view.View view) {
    activity.onTypeClick();
  }
}
