/*
 * Submits the search in SearchActivity when Enter is pressed.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {
    final SearchActivity activity;

    SearchKeyListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean handled = false;
        // Only Enter's ACTION_DOWN submits, so the matching key-up does not search a second time.
        // Returning true consumes the key, while every other key returns false and passes on.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
            activity.onSubmitClick();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
