/*
 * Click binding for SearchActivity's submit control, holding the injector and the activity and
 * passing each debounced click on.
 */
package com.melneren.pai_my.ui.page.activity;

/**
 * Debounced click handler that submits the search, same as SearchSubmitListener.
 */
class SearchSubmitClickListener extends butterknife.internal.DebouncingOnClickListener {
  final SearchActivity$$ViewInjector injector;
  final SearchActivity activity;

  SearchSubmitClickListener(SearchActivity$$ViewInjector injector, SearchActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  /**
   * The clicked view is not read; the activity does all of the submit work.
   */
  @Override public void doClick(android.view.View view) {
    activity.onSubmitClick();
  }
}
