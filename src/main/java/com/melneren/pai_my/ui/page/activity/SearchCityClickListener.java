/*
 * Debouncing click handler that forwards each accepted click to the search city activity's
 * onCancelClick.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchCityClickListener extends DebouncingOnClickListener {
    final SearchCityActivity$$ViewInjector injector;
    final SearchCityActivity activity;

    SearchCityClickListener(SearchCityActivity$$ViewInjector injector, SearchCityActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onCancelClick();
    }
}
