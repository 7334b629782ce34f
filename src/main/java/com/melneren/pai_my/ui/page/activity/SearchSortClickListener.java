/*
 * Plain click listener that opens SearchActivity's sort menu; there is no debouncing, so every tap
 * calls show again.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

class SearchSortClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchSortClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the activity's sort menu; the clicked view is not used.
     */
    @Override
    public void onClick(View view) {
        // sortMenu is read at click time, so it must be created before the first tap can arrive.
        activity.sortMenu.show();
    }

}
