package com.melneren.pai_my.ui.page.activity;

import android.view.View;

class SearchFilterClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchFilterClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the activity's filter dialog; the clicked view is not used.
     */
    @Override
    public void onClick(View view) {
        activity.sortMenu.show();
    }

}
