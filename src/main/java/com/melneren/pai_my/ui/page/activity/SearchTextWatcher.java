/*
 * Text watcher that re-runs a search with the field's full text after each edit, sending it either
 * to a city filter or to a server tag search.
 */
package com.melneren.pai_my.ui.page.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Runs a search on every change of the input: SearchCityActivity filters its cities,
 * AddTagActivity asks the server for matching tags. Exactly one of the two activities is set.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchCityActivity cityActivity;
    final AddTagActivity tagActivity;

    /**
     * Nulling the tag target is what makes afterTextChanged choose the city branch.
     */
    SearchTextWatcher(SearchCityActivity activity) {
        this.cityActivity = activity;
        this.tagActivity = null;
    }

    /**
     * Nulling the city target sends every edit to searchTags.
     */
    SearchTextWatcher(AddTagActivity activity) {
        this.cityActivity = null;
        this.tagActivity = activity;
    }

    /**
     * Nothing happens before or during an edit; the search waits for the finished text.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs once per edit with the whole current text, so clearing the field passes an
        // empty string on to the search.
        if (cityActivity != null) {
            cityActivity.filterCities(s.toString());
        } else {
            tagActivity.searchTags(s.toString());
        }
    }
}
