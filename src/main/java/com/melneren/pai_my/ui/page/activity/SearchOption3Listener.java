package com.melneren.pai_my.ui.page.activity;

/**
 * Debounced click handler that submits the search, same as SearchSubmitListener.
 */
class SearchOption3Listener extends butterknife.internal.DebouncingOnClickListener {
  final SearchActivity$$ViewInjector injector;
  final SearchActivity activity;

  SearchOption3Listener(SearchActivity$$ViewInjector injector, SearchActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(android.view.View view) {
    activity.onSubmitClick();
  }
}
