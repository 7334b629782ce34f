package com.melneren.pai_my.ui.page.activity;

import android.view.View;

class SearchSubmitListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchSubmitListener(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Same action as the Enter key and SearchSubmitClickListener.
     */
    @Override
    public void onClick(View view) {
        activity.onSubmitClick();
    }

}
